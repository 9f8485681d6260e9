package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * Fills the main screen's weather header from the loaded WeatherReport: temperature, humidity and
 * the warning icons (by drawable name; unused slots are cleared). Runs on the UI thread.
 */
public class LoadDataRunnable implements Runnable {
    public final ISDHomeMasterView view;

    public LoadDataRunnable(ISDHomeMasterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        WeatherReport report = ISDHomeMasterView.getLoadedData(view);
        view.temperatureText.setText(report.current[3] + "°C");
        view.humidityText.setText(report.current[4] + "%");
        for (int i = 0; i < view.tabIcons.length; i++) {
            view.tabIcons[i].setImageResource(i < report.iconNames.length
                    ? view.getResources().getIdentifier(report.iconNames[i], "drawable", view.getPackageName()) : 0);
        }
    }
}
