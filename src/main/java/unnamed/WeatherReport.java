package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.jaltanex.govnews_2_1.R;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The weather report of weather.xml. current: update time, English text, Chinese text,
 * temperature, humidity, icon name. day1..day3: date, weekday (0 Sunday), two unused slots, low,
 * high, icon name. iconNames: the warning icons, at most seven.
 */
public class WeatherReport implements Parcelable {
    public static final Creator<WeatherReport> CREATOR = new Creator<WeatherReport>() {
        public WeatherReport createFromParcel(Parcel in) {
            return new WeatherReport(in);
        }

        public WeatherReport[] newArray(int size) {
            return new WeatherReport[size];
        }
    };

    public String[] current;
    public String[] day1;
    public String[] day2;
    public String[] day3;
    public String[] iconNames;

    /**
     * Reads &lt;current&gt; (update, text_en, text_zh, temperature, humidity, icon), three &lt;day&gt;
     * (date, week, min, max, icon) and the &lt;warning&gt; icon names.
     */
    public WeatherReport(Element root) {
        Element now = (Element) root.getElementsByTagName("current").item(0);
        current = new String[]{value(now, "update"), value(now, "text_en"), value(now, "text_zh"),
                value(now, "temperature"), value(now, "humidity"), value(now, "icon")};
        NodeList days = root.getElementsByTagName("day");
        day1 = day((Element) days.item(0));
        day2 = day((Element) days.item(1));
        day3 = day((Element) days.item(2));
        NodeList warnings = root.getElementsByTagName("warning");
        iconNames = new String[Math.min(warnings.getLength(), 7)];
        for (int i = 0; i < iconNames.length; i++) {
            iconNames[i] = warnings.item(i).getFirstChild().getNodeValue();
        }
    }

    public WeatherReport(Parcel in) {
        current = in.createStringArray();
        day1 = in.createStringArray();
        day2 = in.createStringArray();
        day3 = in.createStringArray();
        iconNames = in.createStringArray();
    }

    private static String[] day(Element day) {
        return new String[]{value(day, "date"), value(day, "week"), " ", " ", value(day, "min"), value(day, "max"), value(day, "icon")};
    }

    private static String value(Element element, String tag) {
        return DataLoaderThread.getTagValue(tag, element, 0);
    }

    /**
     * "YYYY-MM-DD HH:MM" as year, month and day with their unit strings, then the time.
     */
    public String formatUpdateTime(Activity activity, String time) {
        return time.substring(0, 4) + activity.getString(R.string.year) + time.substring(5, 7) + activity.getString(R.string.month)
                + time.substring(8, 10) + activity.getString(R.string.day) + " " + time.substring(11, 16);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(current);
        out.writeStringArray(day1);
        out.writeStringArray(day2);
        out.writeStringArray(day3);
        out.writeStringArray(iconNames);
    }
}
