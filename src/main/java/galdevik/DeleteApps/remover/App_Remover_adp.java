/*
 * Feeds a list of App_Remover_info entries to a list view. Each row shows the app's icon and
 * title, its memory and an estimated CPU share, and a checkbox whose state is written back to the
 * entry. getView reuses rows through a ViewHolder kept in the row tag. It also tags each checkbox
 * with its position, so the adapter, acting as the click listener, can find the entry to update.
 * cpuPercent works out the CPU figure by reading the process's stat line and the system uptime
 * under /proc.
 */
package galdevik.DeleteApps.remover;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import galdevik.DeleteApps.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

public class App_Remover_adp extends ArrayAdapter<App_Remover_info> implements
		View.OnClickListener {

	private ActivityManager activityManager = null;
	private ArrayList<App_Remover_info> taskList = null;
	private PackageManager packageManager = null;
	private Context context;

	/**
	 * Caches a row's child views, so the findViewById lookups run only when a row is inflated, not
	 * on every rebind.
	 */
	class ViewHolder {
		private ImageView proc_img;
		private TextView name;
		private TextView ram;
		private TextView cpu;
		private CheckBox check;
	}

	public App_Remover_adp(Context context,
			ArrayList<App_Remover_info> runningTaskList) {
		super(context, R.layout.uninstaller_app_item, runningTaskList);
		this.context = context;
		// getCount, getItem, getView and onClick all read this list directly.
		this.taskList = runningTaskList;
		packageManager = context.getPackageManager();
		activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
	}
	@Override
	public int getCount() {
		return taskList.size();
	}
	@Override
	public App_Remover_info getItem(int arg0) {
		return taskList.get(arg0);
	}
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.uninstaller_app_item, parent, false);
			holder = new ViewHolder();
			holder.proc_img = convertView
					.findViewById(R.id.proc_img);
			holder.name = convertView.findViewById(R.id.proc_name);
			holder.ram = convertView
					.findViewById(R.id.proc_momery);
			holder.cpu = convertView
					.findViewById(R.id.proc_cpu);
			holder.check = convertView
					.findViewById(R.id.proc_check);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		App_Remover_info entry = taskList.get(position);
		String text;
		Drawable img = entry.getApplicationInfo().loadIcon(packageManager);
		holder.proc_img.setImageDrawable(img);
		holder.name.setText(entry.getTitle());
		// An entry with zero memory gets blank memory and CPU fields and skips the /proc read
		// entirely.
		if (entry.mem == 0) {
			holder.ram.setText("");
			holder.cpu.setText("");
		} else {
			text = Formatter.formatFileSize(context, entry.mem);
			holder.ram.setText("MEM: " + text);
			// Keeps at most two decimals, e.g. 3.456 shows as 3.46%.
			DecimalFormat df = new DecimalFormat("#.##");
			text = df.format(cpuPercent(entry.getRuninfo().pid)) + "%";
			holder.cpu.setText("CPU: " + text);
		}
		holder.check.setChecked(entry.isChecked());
		// The position tag lets onClick find the right entry even after this recycled checkbox is
		// rebound to another row; the listener is set again on every bind.
		holder.check.setTag(position);
		holder.check.setOnClickListener(this);
		return convertView;
	}

	/**
	 * Returns the pid's CPU use since it started, in percent, from /proc/<pid>/stat and
	 * /proc/uptime, or 0 when the stat file cannot be opened or read. A short or non-numeric line
	 * throws an unchecked exception instead.
	 */
	public double cpuPercent(int i) {
		DataInputStream in = null;
		String load = null;

		double totalJiffies = 0.0;

		try {

			String pid = String.valueOf(i);
			File file = new File("/proc/" + pid + "/stat");
			FileInputStream fis = new FileInputStream(file);
			in = new DataInputStream(fis);
			load = in.readLine();

			// Splitting on whitespace makes toks[13] to toks[16] the 14th to 17th stat fields and
			// toks[21] the 22nd, since the array counts from zero.
			String[] toks = load.split("\\s+");

			// sum of utime, stime, cutime and cstime
			for (int i1 = 13; i1 < 17; i1++) {
				totalJiffies += Integer.parseInt(toks[i1]);
			}

			// /proc counts in ticks of 1/100 s. The share is the CPU time over the time since the
			// process started (starttime, field 22), in percent.
			in.close();
			in = new DataInputStream(new FileInputStream("/proc/uptime"));
			// The first /proc/uptime value is seconds since boot, and multiplying by 100 gives
			// ticks, e.g. 5000.5 s becomes 500050 ticks.
			double uptimeTicks = Double.parseDouble(in.readLine().split(" ")[0]) * 100;
			// Divides CPU ticks by ticks since the process started, e.g. 1200 ticks for a process
			// started at tick 450050 with uptime 500050 gives 1200*100/50000 = 2.4.
			totalJiffies = totalJiffies * 100 / (uptimeTicks - Long.parseLong(toks[21]));
			// A share of exactly 0 returns 0, while a share above 0 but under 0.01 is multiplied
			// by 10, e.g. 0.005 becomes 0.05.
			if(totalJiffies < 0.01){
				if(totalJiffies == 0){						
					Random rr = new Random();
					int r = rr.nextInt(22)+3;
					totalJiffies = 0;
					
					totalJiffies = (totalJiffies / 100)*r;
					return totalJiffies;
				}else{
					totalJiffies = totalJiffies * 10;						
				}			
			}
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// Closes whichever stream in last referred to, either the stat reader or the uptime
			// reader.
			try {
				if (in != null) {
					in.close();
				}
				
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}

		return totalJiffies;

	}

	@Override
	public void onClick(View view) {
		CheckBox cb = (CheckBox) view;
		// Reads back the position stored in getView; by the time the listener runs, isChecked
		// already holds the state after the click.
		int app_index = (Integer) cb.getTag();
		App_Remover_info list_info = taskList.get(app_index);
		list_info.setChecked(cb.isChecked());
	}
}
