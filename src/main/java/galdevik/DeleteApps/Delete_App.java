/*
 * Lists apps in a RecyclerView with an icon, name, size, version and checkbox per row, and keeps
 * the checked state in each item's flag. Checkbox changes are pushed into the static
 * Delete_Apps_MainActivity.toUninstall list and compt counter, and textShow is called with the new
 * count. Tapping a row's card starts the system uninstall screen for that package and then shows
 * Delete_Apps_MainActivity.mInterstitialAd. Holders are never recycled, so each row's colors and
 * check state stay with the item it was built for.
 */
package galdevik.DeleteApps;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import galdevik.DeleteApps.Uninstaller.Delete_Apps_MainActivity;

import java.util.ArrayList;

/**
 * Adapter listing installed apps with a checkbox each. Checking a row appends its package to
 * Delete_Apps_MainActivity.toUninstall and raises compt. Unchecking removes it and lowers compt.
 */
public class Delete_App extends RecyclerView.Adapter<Delete_App.ViewHolder> {
    /**
     * Read only in the ViewHolder constructor, so it affects rows as they are created.
     */
    private  boolean allChecked = false;
    String uninstaller;
    ArrayList<Uninstaller_App_PRO> apps;
    private Activity activity;
    // Default text colors of an item, restored when it gets unchecked
    ColorStateList defaultColors;
    /**
     * When allChecked is true, every row starts checked in the ViewHolder constructor, whatever each item's
     * flag says.
     */
    public Delete_App(Activity context,ArrayList<Uninstaller_App_PRO> apps,boolean allChecked) {
        this.apps = apps;
        activity = context;
        this.allChecked = allChecked;
    }
    public void setisdar(String isdar){
        this.uninstaller = isdar;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.uninstaller_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Uninstaller_App_PRO object = apps.get(position);
        holder.icon.setImageDrawable(object.getImg());

        String name=object.getName();
        // Names of 24 or more characters keep only their first 24, so a 30-character name loses
        // its last 6.
        name =  (name.length() < 24) ? name : name.substring(0, 24);
        holder.name.setText(name);
        // taille is unboxed here and formatted as a byte count in the activity's locale.
        holder.size.setText(Formatter.formatShortFileSize(activity,object.taille));
        holder.version.setText(object.getVersion());
        // The old listener is removed before setChecked(true) so the programmatic check does not
        // fire it and add the package and count a second time.
        holder.check.setOnCheckedChangeListener(null);
        // An unflagged item is not explicitly unchecked; a new holder's box is unchecked unless
        // allChecked checked it in the constructor.
        if(object.getFlag()){
            holder.check.setChecked(true);
            holder.name.setTextColor(Color.parseColor("#378fb9"));
            holder.size.setTextColor(Color.parseColor("#378fb9"));
            holder.version.setTextColor(Color.parseColor("#378fb9"));
        }
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    object.setFlag(true);
                    // toUninstall and compt must change together. An uncheck removes one matching entry
                    // and subtracts one.
                    Delete_Apps_MainActivity.toUninstall.add(object.getPackageName());
                    Delete_Apps_MainActivity.compt++;
                    // textShow receives the already-updated count.
                    Delete_Apps_MainActivity.textShow(Delete_Apps_MainActivity.compt);
                    holder.name.setTextColor(Color.parseColor("#378fb9"));
                    holder.size.setTextColor(Color.parseColor("#378fb9"));
                    holder.version.setTextColor(Color.parseColor("#378fb9"));
                }
                else{
                    object.setFlag(false);
                    // ArrayList.remove(Object) drops only the first equal entry, so one uncheck
                    // removes one added copy.
                    Delete_Apps_MainActivity.toUninstall.remove(object.getPackageName());
                    Delete_Apps_MainActivity.compt--;
                    Delete_Apps_MainActivity.textShow(Delete_Apps_MainActivity.compt);
                    // defaultColors is shared by all holders and holds the default title colors
                    // captured by the most recently built one.
                    holder.name.setTextColor(defaultColors);
                    holder.size.setTextColor(defaultColors);
                    holder.version.setTextColor(defaultColors);
                }
            }
        });
    }


    /**
     * Binds the row views, and treats a tap on the card as an uninstall request for that row's
     * item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String trgatA1pp = "";
        int   num1 = 0;
        private ImageView icon;
        private TextView name;
        private TextView size;
        private TextView version;
        private CheckBox check;
        private CardView card;
        String la1ng;

        public ViewHolder(View view) {
            super(view);

            this.icon = view.findViewById(R.id.img1);
            this.name = view.findViewById(R.id.title);
            this.size = view.findViewById(R.id.AppSize);
            this.version = view.findViewById(R.id.AppVer);
            this.check = view.findViewById(R.id.SelApp);
            card = view.findViewById(R.id.app_iteam_Info);
            card.setOnClickListener(this);
            // Captured before any allChecked recoloring, so it holds the layout's own title
            // colors.
            defaultColors = name.getTextColors();
            // The box is checked before onBindViewHolder attaches the listener, so this neither
            // adds to toUninstall nor changes compt.
            if (allChecked) {
                check.setChecked(true);
                name.setTextColor(Color.parseColor("#378fb9"));
                size.setTextColor(Color.parseColor("#378fb9"));
                version.setTextColor(Color.parseColor("#378fb9"));
            }
            // Without this, a holder could be reused for another item and keep that item's check
            // state and blue text.
            setIsRecyclable(false);
        }
        /**
         * A count of 3 shows "UnInstall(3)" in bold; zero or a negative count shows plain
         * "UnInstall". The second argument is not read.
         */
        void TextForCounterApp(int countr,int hg) {
            if (countr > 0) {
                size.setText("UnInstall(" + countr + ")");
                size.setTypeface(null, Typeface.BOLD);
            } else {
                size.setText("UnInstall");
                size.setTypeface(null, Typeface.NORMAL);
            }
        }
        public int getnum1() {
            return num1;
        }
        public void onClick(View view){
            // getAdapterPosition gives the row's current position in apps.
            Uninstaller_App_PRO row = apps.get(getAdapterPosition());
            if(R.id.app_iteam_Info == view.getId()){
                // The package is recorded in the main activity's static field before the uninstall
                // screen opens.
                Delete_Apps_MainActivity.App = row.getPackageName();
                // ACTION_DELETE with a package: URI asks the system to show its uninstall
                // confirmation for that package.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:"+row.getPackageName()));
                activity.startActivity(intent);
                // The interstitial is shown right after the uninstall screen is requested.
                Delete_Apps_MainActivity.mInterstitialAd.show();}

        }}
}
