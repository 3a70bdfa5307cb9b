/*
 * Runnable that, when run, calls SettingsList.updateItem with its stored list and position, the
 * same call SettingsRefreshTask makes.
 */
package app.browse;

import android.classic.chinese.SettingsList;

public class SettingsRetryTask implements Runnable {

    public final SettingsList list;
    public final int position;

    public SettingsRetryTask(SettingsList activity, int position) {
        list = activity;
        this.position = position;
    }

    @Override
    public void run() {
        SettingsList.updateItem(list, position);
    }
}
