package galdevik.DeleteApps.remover;

public class Booster_Dialog {

    /**
     * Told which list position to kill once the user confirms.
     */
    public interface DialogTaskKillListener {
        void onTaskKill(int position);
    }
}
