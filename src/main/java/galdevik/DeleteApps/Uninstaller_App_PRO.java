/*
 * Holds one installed app's data for the list adapter: name, package, version name and code, icon,
 * size, install time and a checked flag. The adapter reads the name, icon, size and version to
 * fill a row, the package name to queue or launch an uninstall, and reads and writes flag as the
 * checkbox state.
 */
package galdevik.DeleteApps;

import android.graphics.drawable.Drawable;

public class Uninstaller_App_PRO {
    String name;
    /**
     * Set from the constructor's long remove argument, which is boxed here; no accessor reads it.
     */
    Long   Remove;
    String packageName;
    int versionCode;
    int id;
    String version;
    String remover;
    Drawable icon;
    /**
     * Passed to Formatter.formatShortFileSize by the adapter, so it holds a size in bytes.
     */
    Long taille;
    Long  installTime;
    /**
     * Checked state of the row: set by the checkbox listener and read when the row is bound.
     */
    private boolean flag;

    /**
     * flag and taille must not be null: flag is unboxed here, and taille is unboxed when the
     * adapter formats it.
     */
    public Uninstaller_App_PRO(int id,String name, String packageName, String version, int versionCode, Drawable icon, Long taille, long remove, Long installTime, Boolean flag, String remover) {
        this.id = id;
        this.Remove = remove;
        this.name = name;
        this.packageName = packageName;
        this.installTime = installTime;
        this.remover = remover;
        this.flag = flag;
        this.version = version;
        this.versionCode = versionCode;
        this.icon = icon;
        this.taille = taille;
    }
    public String getRemover() {
        return remover;
    }
    public void setRemover(String remover) {
        this.remover = remover;
    }

    public int getVersionCode() {
        return versionCode;
    }
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getPackageName() {
        return packageName;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }


    public Drawable getImg() {
        return icon;
    }
    public void setImg(Drawable icon) {
        this.icon = icon;
    }


    public Long getTaille() {
        return taille;
    }
    public void setTaille(Long taille) {
        this.taille = taille;
    }


    public Long getInstallTime() {
        return installTime;
    }

    /**
     * Takes a primitive long, which is boxed into the Long field.
     */
    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    /**
     * The primitive flag is boxed on return.
     */
    public Boolean getFlag(){
        return flag;
    }
    public void setFlag(Boolean flag){
        this.flag=flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


}
