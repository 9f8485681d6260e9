/*
 * Click handler for the weather control. When the master view already has loaded data, it opens
 * ISDWeatherView with that data as the weatherdata extra. Otherwise it starts a FeedLoader thread
 * for the weather XML.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDWeatherView;

public class WeatherClickListener implements View.OnClickListener {

	public final ISDHomeMasterView masterView;

	public WeatherClickListener(ISDHomeMasterView masterView) {
		this.masterView = masterView;
	}

	@Override
	public void onClick(View view) {
		if (ISDHomeMasterView.getLoadedData(masterView) != null) {
			Intent intent = new Intent();
			intent.setClass(masterView, ISDWeatherView.class).putExtra("weatherdata", ISDHomeMasterView.getLoadedData(masterView));
			masterView.startActivity(intent);
		} else {
			//Loads Weather
			FeedLoader thread = ISDHomeMasterView.getLanguage(masterView) == 2 ?
					new FeedLoader("https://sc.feed.example/TuniS/www.feed.example/common/feedin/weather/publish_area/weather.xml", masterView, 2, 0) :
					new FeedLoader("https://www.feed.example/common/feedin/weather/publish_area/weather.xml", masterView, 2, 0);
			// Language 2 uses the first feed address and any other language the second; both
			// loaders get the same arguments 2 and 0.
			thread.start();
		}
	}
}
