package galdevik.DeleteApps;

import android.graphics.drawable.Drawable;

/**
 * One listed app. flag keeps the row's checked state across binds.
 */
public class Uninstaller_App_PRO {
    String uninstall;
    Long   Remove;
    String uninstaller_app;
    int delete;
    int id;
    String delete_apps;
    String remover;
    Drawable icon;
    Long taille;
    Long  Uninstaller;
    private boolean flag;

    /**
     * flag and taille must not be null: flag is unboxed here, and taille is unboxed when the
     * adapter formats it. The blank defaults above are replaced at once by the arguments.
     */
    public Uninstaller_App_PRO(int id,String uninstall, String uninstaller_app, String delete_apps, int delete, Drawable icon, Long taille, long remove, Long uninstaller, Boolean flag, String remover) {
        this.uninstall= "";
        this.uninstaller_app= "";
        this.delete_apps="";
        this.delete=0;

        this.id = id;
        this.Remove = remove;
        this.uninstall = uninstall;
        this.uninstaller_app = uninstaller_app;
        this.Uninstaller = uninstaller;
        this.remover = remover;
        this.flag = flag;
        this.delete_apps = delete_apps;
        this.delete = delete;
        this.icon = icon;
        this.taille = taille;
    }
    public String getRemover() {
        return remover;
    }
    public void setRemover(String remover) {
        this.remover = remover;
    }

    public int getDelete() {
        return delete;
    }
    public void setDelete(int delete) {
        this.delete = delete;
    }
    public String getUninstall() {
        return uninstall;
    }
    public void setUninstall(String uninstall) {
        this.uninstall = uninstall;
    }
    public String getUninstaller_app() {
        return uninstaller_app;
    }
    public void setUninstaller_app(String uninstaller_app) {
        this.uninstaller_app = uninstaller_app;
    }
    public String getDelete_apps() {
        return delete_apps;
    }
    public void setDelete_apps(String delete_apps) {
        this.delete_apps = delete_apps;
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


    public Long getUninstaller() {
        return Uninstaller;
    }

    public void setUninstaller(long uninstaller) {
        this.Uninstaller = uninstaller;
    }

    /**
     * This boxes the primitive, so the result is never null.
     */
    public Boolean getFlag(){
        return Boolean.valueOf(flag);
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
