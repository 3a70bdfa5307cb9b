/*
 * Runnable that, when run, calls SettingsList.updateItem with the list and position given to its
 * constructor.
 */
package app.browse;

import android.classic.chinese.SettingsList;

public class SettingsRefreshTask implements Runnable {

    public final SettingsList list;
    public final int position;

    public SettingsRefreshTask(SettingsList activity, int position) {
        list = activity;
        this.position = position;
    }

    @Override
    public void run() {
        SettingsList.updateItem(list, position);
    }
}
