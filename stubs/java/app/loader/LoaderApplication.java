package app.loader;

import android.app.Application;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the app-protection loader's Application (an outside library, not served on Maven Central). When the
 * app starts it runs the app class's deferred initialisers: the static lateInit0(), then lateInit1().
 */
public class LoaderApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        for (Class<?> type = getClass(); type != LoaderApplication.class; type = type.getSuperclass()) {
            try {
                Method lateInit0 = type.getDeclaredMethod("lateInit0");
                if (!Modifier.isStatic(lateInit0.getModifiers())) continue;
                lateInit0.setAccessible(true);
                lateInit0.invoke(null);
                break;
            } catch (NoSuchMethodException e) {
                // not declared at this level
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        lateInit1();
    }

    protected void lateInit1() {
    }
}
