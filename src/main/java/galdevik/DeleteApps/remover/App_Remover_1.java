package galdevik.DeleteApps.remover;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the swipe-back activities (see App_Remover_3).
 */
public abstract class App_Remover_1 extends AppCompatActivity {
}
