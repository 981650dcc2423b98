/*
 * Registers a fake installed package with Robolectric's shadow PackageManager. The package is
 * backed by a real temporary APK file of apkBytes bytes, so size reads see that length; its label,
 * version, install time and system flag are set as given.
 */
package galdevik.DeleteApps;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.RuntimeEnvironment;

/** The host's data for tests and the start: installed packages. */
public final class Host {
    /**
     * Only the static method is used, so no instance is ever created.
     */
    private Host() {
    }

    /** Installs a package whose APK is a file of apkBytes bytes. */
    public static PackageInfo install(String pkg, String label, String version, long installTime, int apkBytes,
            boolean system) throws IOException {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionName = version;
        p.firstInstallTime = installTime;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        // The screens that list apps use FLAG_SYSTEM to leave system apps out.
        p.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        // File.createTempFile throws IllegalArgumentException for a prefix shorter than three
        // characters, so pkg must have at least three.
        File apk = File.createTempFile(pkg, ".apk");
        Files.write(apk.toPath(), new byte[apkBytes]);
        p.applicationInfo.sourceDir = apk.getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
        return p;
    }
}
