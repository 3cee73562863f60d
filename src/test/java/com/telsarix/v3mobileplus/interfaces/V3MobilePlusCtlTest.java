/*
 * Checks V3MobilePlusCtl under Robolectric against a faked antivirus package. setUp gives each
 * test a fresh singleton whose listener counts its callbacks. installAntivirusApp puts the
 * package, its enabled flag and its signers into the shadow package manager, and serveAntivirusApp
 * makes binds to the SDK's component reach AntivirusAppService, which refuses every licence key.
 * Service connections and broadcasts arrive through the main looper, so tests idle it before
 * reading their effects, and started Activities are read back from the shadow Application.
 */
package com.telsarix.v3mobileplus.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;

import com.cyvinix.const_;
import com.telsarix.v3mobileplus.standin.AntivirusAppService;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class V3MobilePlusCtlTest {
    private static final String AV_PACKAGE = "com.telsarix.v3mobileplus";
    // The antivirus app's certificate that requestIntegrityCheck expects.
    private static final String AV_CERTIFICATE = "3082019b30820104a00302010202044b84b93a300d06092a864886f70d01010505003011310f300d0603550403130641686e4c61623020170d3130303232343035323933305a180f32303630303231323035323933305a3011310f300d0603550403130641686e4c616230819f300d06092a864886f70d010101050003818d0030818902818100ea026802bd244414697938a78ab685223204cc216bf698619f2428e14e5b3d0de8658d0cd6807480455131a3017718bd0318d59c47edda6b41feaaddb87c8803330640ae87bdf3d521aa3c7c065cdd049d4fa2b76c6047fd3ae7cacebf953bbb1a4e39ab1cace6e5d66d30a49396ca7d3a5e83402054a43b404f7b64060468e70203010001300d06092a864886f70d010105050003818100e0fddd199b6a32462cb12b69c6e10c0fc3fe19629bf6d0d0edc2d25aacc06cd08e1397c241b52be68ba24e02ad2efab799dc919d6dc1c9303d5850dab346a4b254f5692c9a5165c74d599974d895baf88b0de1b9da9309546bf762bc420bca74e8e2dc2087f01a389a03e2916cf2504b3427facf2a1bb4add493324b51dd5192";

    private Application app;
    private V3MobilePlusCtl ctl;
    /**
     * One-element arrays so the anonymous listener can increment them; JUnit builds a new test
     * instance per test, so both start at zero every time.
     */
    private final int[] started = new int[1];
    private final int[] installed = new int[1];

    @Before
    public void setUp() {
        // Clears the static field named instance so getInstance builds a controller on this test's
        // Application; otherwise the one from an earlier test, with its listener and state, would
        // be reused.
        ReflectionHelpers.setStaticField(V3MobilePlusCtl.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        ctl = V3MobilePlusCtl.getInstance(app);
        ctl.registerResultListener(new V3MobilePlusResultListener() {
            @Override
            public void OnInstallCompleted() {
                installed[0]++;
            }

            @Override
            public void OnV3MobilePlusStarted() {
                started[0]++;
            }
        });
    }

    /**
     * A later call for the same package replaces the earlier entry, which the integrity test
     * relies on; with no signers the package has an empty signature list.
     */
    private void installAntivirusApp(boolean enabled, Signature... signers) {
        PackageInfo info = new PackageInfo();
        info.packageName = AV_PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = AV_PACKAGE;
        info.applicationInfo.enabled = enabled;
        info.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(info.signingInfo)).setSignatures(signers);
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // The stand-in antivirus service answers the component the SDK binds.
    private void serveAntivirusApp() {
        ComponentName bound = new ComponentName(const_.S1(18), const_.S1(19));
        AntivirusAppService service = Robolectric.setupService(AntivirusAppService.class);
        // Robolectric hands this binder to a bind whose Intent matches the one given; setupService
        // only creates the service, so onBind is called here to get the binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(bound), bound, service.onBind(null));
    }

    @Test
    public void startRefusedByTheServiceTellsNoListenerItStarted() {
        installAntivirusApp(true);
        serveAntivirusApp();

        assertEquals(V3MobilePlusCtl.ERR_SUCCESS, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, "licence"));
        // Lets the queued service connection, and whatever it sets off, run before the counts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, started[0]);
        assertTrue(ctl.isV3MobileRunning("licence"));
    }

    @Test
    public void stopReturnsTheServicesRefusalOfTheLicenceKeyAndUnbinds() {
        installAntivirusApp(true);
        serveAntivirusApp();
        ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, "licence");
        shadowOf(Looper.getMainLooper()).idle();

        // The service answers every task with -1 and ERR_INVALIED_LICENSEKEY, and the controller
        // passes that code back even for STOP; the running state is still dropped and the binding
        // closed.
        assertEquals(V3MobilePlusCtl.ERR_INVALIED_LICENSEKEY, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_STOP, "licence"));
        assertFalse(ctl.isV3MobileRunning("licence"));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void keepaliveRefusedByTheServiceClosesTheBinding() {
        installAntivirusApp(true);
        serveAntivirusApp();

        // KEEPALIVE without an earlier START still binds and returns ERR_SUCCESS at once; the
        // refusal only shows after idling, when the binding is closed and no start is reported.
        assertEquals(V3MobilePlusCtl.ERR_SUCCESS, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_KEEPALIVE, "licence"));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ctl.isV3MobileRunning("licence"));
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertEquals(0, started[0]);
    }

    @Test
    public void startNeedsAKeyAndAnInstalledUsableApp() {
        // The order of these asserts proves the order of the checks: a null key fails before the
        // package is looked up, and a missing package fails before its enabled flag is read.
        assertEquals(V3MobilePlusCtl.ERR_INVALIED_LICENSEKEY, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, null));
        assertEquals(V3MobilePlusCtl.ERR_NOT_INSTALLED, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, "licence"));
        installAntivirusApp(false);
        assertEquals(V3MobilePlusCtl.ERR_V3M_NOT_USABLE, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, "licence"));
    }

    @Test
    public void aServiceThatCannotBeBoundIsWokenThreeTimesThenReportedNotConnectable() {
        installAntivirusApp(true);
        // An unbindable component makes every bind attempt fail, which leads to the wake-up
        // Activities counted below.
        shadowOf(app).declareComponentUnbindable(new ComponentName(const_.S1(18), const_.S1(19)));

        assertEquals(V3MobilePlusCtl.ERR_NOT_CONNECTABLE, ctl.RmCtlV3MobilePlus(V3MobilePlusCtl.RMCTLV3_CMD_START, "licence"));
        int wakeUps = 0;
        while (shadowOf(app).getNextStartedActivity() != null) wakeUps++;
        assertEquals(3, wakeUps);
    }

    @Test
    public void malwareListenersAreRegisteredOnceEachAndNullIsRefused() {
        V3MobilePlusMalwareDetectListener listener = new V3MobilePlusMalwareDetectListener() {
            @Override
            public void OnMalwareDetected(List<DetectedMalwareInfo> detectedMalwares) {
            }
        };
        assertFalse(ctl.registerMalwareDetectListener(null));
        assertTrue(ctl.registerMalwareDetectListener(listener));
        assertTrue(ctl.unRegisterMalwareDetectListener(listener));
        assertFalse(ctl.unRegisterMalwareDetectListener(listener));
    }

    @Test
    public void integrityCheckAcceptsOnlyTheAntivirusAppsSingleCertificate() {
        assertEquals(V3MobilePlusCtl.ERR_V3M_NOT_FOUND, ctl.requestIntegrityCheck());
        installAntivirusApp(true, new Signature("3082"));
        assertEquals(V3MobilePlusCtl.ERR_V3M_NOT_SIGNING, ctl.requestIntegrityCheck());
        // The right certificate next to a second one is still refused, so the check wants exactly
        // one signer, not a match among several.
        installAntivirusApp(true, new Signature(AV_CERTIFICATE), new Signature("3082"));
        assertEquals(V3MobilePlusCtl.ERR_V3M_NOT_SIGNING, ctl.requestIntegrityCheck());
        installAntivirusApp(true, new Signature(AV_CERTIFICATE));
        assertEquals(V3MobilePlusCtl.ERR_SUCCESS, ctl.requestIntegrityCheck());
    }

    @Test
    public void carrierInstallOpensTheAppsPageInThatStore() {
        // installTStore returns 0 and fixes the store app as the Intent's package, so the details
        // link opens only there, not in whatever app handles market links.
        assertEquals(0, ctl.installTStore());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + AV_PACKAGE, store.getDataString());
        assertEquals("com.skt.skaf.A000Z00040", store.getPackage());
    }

    @Test
    public void localInstallNeedsAnExistingApk() throws Exception {
        // Null and a path with no file behind it both give -1; an empty temp file is enough for 0,
        // so the file's content is not checked first.
        assertEquals(-1, ctl.startLocalProductInstaller(null));
        assertEquals(-1, ctl.startLocalProductInstaller("/no/such/file.apk"));
        File apk = File.createTempFile("antivirus", ".apk");
        apk.deleteOnExit();
        assertEquals(0, ctl.startLocalProductInstaller(apk.getPath()));
        assertEquals(Uri.fromFile(apk), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void marketInstallFallsBackToTheWebPage() {
        String web = "https://play.google.com/store/apps/details?id=" + AV_PACKAGE;
        // With activity checking on, starting an Intent that nothing resolves throws; only the web
        // page gets a resolver here, so the market link fails and the controller must fall back to
        // it.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        assertEquals(0, ctl.startProductMarketInstaller());
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void patchCheckOpensTheMarketAndReportsTheUpdatedApp() {
        installAntivirusApp(true);

        // Starting the patch check opens the market page and makes the controller react to the
        // package-replaced broadcasts sent after it.
        ctl.checkV3MPatchVersion();
        assertEquals("market://details?id=" + AV_PACKAGE, shadowOf(app).getNextStartedActivity().getDataString());
        Intent replaced = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + AV_PACKAGE));
        app.sendBroadcast(replaced);
        shadowOf(Looper.getMainLooper()).idle();
        // The same broadcast sent again must not count, as the assert of 1 shows: only the first
        // replacement reaches OnInstallCompleted.
        app.sendBroadcast(replaced);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, installed[0]);
    }
}
