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
 * Delete_Apps_MainActivity.list1 and raises compt. Unchecking removes it and lowers compt.
 */
public class Delete_App extends RecyclerView.Adapter<Delete_App.ViewHolder> {
    private  boolean uninstaller_app = false;
    String uninstaller;
    ArrayList<Uninstaller_App_PRO> delete_apps;
    private Activity remover;
    // Default text colors of an item, restored when it gets unchecked
    ColorStateList uninstaller_;
    /**
     * When b is true, every row starts checked in the ViewHolder constructor, whatever each item's
     * flag says.
     */
    public Delete_App(Activity context,ArrayList<Uninstaller_App_PRO> uninstall_apps,boolean b) {
        delete_apps = uninstall_apps;
        remover = context;
        this.uninstaller_app = b;
    }
    public void setisdar(String isdar){
        this.uninstaller = isdar;
    }

    @Override
    public int getItemCount() {
        return delete_apps.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.uninstaller_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Uninstaller_App_PRO object = delete_apps.get(position);
        holder.img3.setImageDrawable(object.getImg());

        String fohi=object.getUninstall();
        // Shows at most 24 characters of the name. A 30-character name shows only its first 24.
        fohi =  (fohi.length() < 24) ? fohi : fohi.substring(0, 24);
        holder.name.setText(fohi);
        // taille is passed as a byte count and formatted in short form, for example 1.5 MB.
        holder.taillle.setText(Formatter.formatShortFileSize(remover,object.taille));
        holder.isdar.setText(object.getDelete_apps());
        // The listener is detached first so that restoring the checked state below does not fire
        // onCheckedChanged and add the package or count it a second time.
        holder.remover_app.setOnCheckedChangeListener(null);
        // Only the checked state is restored. Holders are never recycled, so a fresh row is
        // unchecked unless the constructor checked it.
        if(object.getFlag()==true){
            holder.remover_app.setChecked(true);
            holder.name.setTextColor(Color.parseColor("#378fb9"));
            holder.taillle.setTextColor(Color.parseColor("#378fb9"));
            holder.isdar.setTextColor(Color.parseColor("#378fb9"));
        }
        holder.remover_app.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    object.setFlag(true);
                    final String uninstaller_app = object.getUninstaller_app();
                    // list1 and compt must change together. An uncheck removes one matching entry
                    // and subtracts one.
                    Delete_Apps_MainActivity.list1.add(uninstaller_app);
                    Delete_Apps_MainActivity.compt++;
                    Delete_Apps_MainActivity.textShow(Delete_Apps_MainActivity.compt);
                    holder.name.setTextColor(Color.parseColor("#378fb9"));
                    holder.taillle.setTextColor(Color.parseColor("#378fb9"));
                    holder.isdar.setTextColor(Color.parseColor("#378fb9"));
                }
                else{
                    object.setFlag(false);
                    final String uninstaller_app = object.getUninstaller_app();
                    Delete_Apps_MainActivity.list1.remove(uninstaller_app);
                    Delete_Apps_MainActivity.compt--;
                    Delete_Apps_MainActivity.textShow(Delete_Apps_MainActivity.compt);
                    // uninstaller_ is shared by all holders and holds the default title colors
                    // captured by the most recently built one.
                    holder.name.setTextColor(uninstaller_);
                    holder.taillle.setTextColor(uninstaller_);
                    holder.isdar.setTextColor(uninstaller_);
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String trgatA1pp = "";
        int   num1 = 0;
        private ImageView img3;
        private TextView name;
        private TextView taillle;
        private TextView isdar;
        private CheckBox remover_app;
        private CardView card;
        String la1ng;

        public ViewHolder(View view) {
            super(view);

            this.img3 = (ImageView) view.findViewById(R.id.img1);
            this.name = (TextView) view.findViewById(R.id.title);
            this.taillle = (TextView) view.findViewById(R.id.AppSize);
            this.isdar = (TextView) view.findViewById(R.id.AppVer);
            this.remover_app = (CheckBox) view.findViewById(R.id.SelApp);
            card = (CardView) view.findViewById(R.id.app_iteam_Info);
            card.setOnClickListener(this);
            // Captured before any recoloring, so it holds the colors from the layout.
            uninstaller_ = name.getTextColors();
            if (uninstaller_app == true) {
                remover_app.setChecked(true);
                name.setTextColor(Color.parseColor("#378fb9"));
                taillle.setTextColor(Color.parseColor("#378fb9"));
                isdar.setTextColor(Color.parseColor("#378fb9"));
            }
            // Holders are not reused, so each bind works on fresh views and never sees another
            // item's checkbox or colors.
            setIsRecyclable(false);
        }
        /**
         * For example, 3 shows "UnInstall(3)" in bold, and 0 or less shows plain "UnInstall".
         */
        void TextForCounterApp(int countr,int hg) {
            if (countr > 0) {
                taillle.setText("UnInstall(" + countr + ")");
                taillle.setTypeface(null, Typeface.BOLD);
            } else {
                taillle.setText("UnInstall");
                taillle.setTypeface(null, Typeface.NORMAL);
            }
        }
        public int getnum1() {
            return num1;
        }
        public void onClick(View view){
            Uninstaller_App_PRO row = delete_apps.get(getAdapterPosition());
            if(R.id.app_iteam_Info == view.getId()){
                // The package is stored before the system uninstall dialog opens. ACTION_DELETE
                // with a "package:" URI asks the platform to uninstall that app.
                Delete_Apps_MainActivity.App = row.getUninstaller_app();
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:"+row.getUninstaller_app()));
                remover.startActivity(intent);
                Delete_Apps_MainActivity.mInterstitialAd.show();}

        }}
}
