package galdevik.DeleteApps.remover;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the swipe-back activities (see SwipeBackActivity).
 */
public abstract class SwipeBackActivityBase extends AppCompatActivity {
}
