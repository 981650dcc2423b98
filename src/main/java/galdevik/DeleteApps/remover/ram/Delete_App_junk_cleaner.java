package galdevik.DeleteApps.remover.ram;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A counter text that Delete_App_ram steps toward a value. It shows whole numbers only.
 */
public class Delete_App_junk_cleaner extends TextView {

    public Delete_App_junk_cleaner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentTextValue(float value) {
        setText(String.valueOf(Math.round(value)));
    }
}
