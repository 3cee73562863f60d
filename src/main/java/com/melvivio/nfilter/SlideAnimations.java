package com.melvivio.nfilter;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

// class 위치 : com.melvivio.nfilter.SlideAnimations
public class SlideAnimations
{
	private static SlideAnimations instance = null;

    public synchronized static SlideAnimations getInstance()
    {
    	// SlideAnimations 객체가 없을 때만 SlideAnimations 객체를 생성한다.

        if (instance == null)
        {
            instance = new SlideAnimations();
        }
        return instance;
    }

    public Animation createSlideDownAnimation()
    {
    	/* 키보드가 아래로 내려가는 애니메이션 효과 추가 */

		Animation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1.0f);
		anim.setFillAfter(true);
		anim.setDuration(200);

		return anim;
    }

	public Animation createSlideUpAnimation()

	{
		/* 키보드가 아래에서부터 올라오는 애니메이션 효과 추가 */

		Animation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0f);

		anim.setFillAfter(true);
		anim.setDuration(200);

		return anim;
	}

}
