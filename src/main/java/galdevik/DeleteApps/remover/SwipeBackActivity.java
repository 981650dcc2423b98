/*
 * Adds swipe-back behaviour to an activity through a SwipeBackHelper. The helper is created in
 * onCreate and told again in onPostCreate, and it answers view lookups the activity's own layout
 * cannot.
 */
package galdevik.DeleteApps.remover;

import android.os.Bundle;
import android.view.View;

public abstract class SwipeBackActivity extends SwipeBackActivityBase {
	
   private SwipeBackHelper mHelper;

   @Override
   protected void onCreate(final Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       mHelper = new SwipeBackHelper(this);
       mHelper.onActivityCreate();
   }

   @Override
   protected void onPostCreate(final Bundle savedInstanceState) {
       super.onPostCreate(savedInstanceState);
       mHelper.onPostCreate();
   }

   @Override
   public View findViewById(final int id) {
       final View v = super.findViewById(id);
       // The mHelper check covers lookups made before onCreate has created the helper.
       if (v == null && mHelper != null) {
           return mHelper.find(id);
       }
       return v;
   }
	
}
