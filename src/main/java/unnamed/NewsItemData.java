package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.jaltanex.govnews_2_1.R;

import java.util.Calendar;

/**
 * Parallel arrays indexed by item id: entry i of every array describes the same item. Multi-part
 * fields hold parts joined by "|", and the times entry decides how many parts an item has.
 */
public class NewsItemData implements Parcelable {
    public String[] pubDates;
    public String[] categories;
    public static final Creator CREATOR = new NewsItemDataCreator();
    public String[] dates;
    public String[] transcripts;
    public String[] ids;
    public String[] videoThumbnails;
    public String[] subtitles;
    public String[] tags;
    public String[] thumbnails;
    public String[] times;
    public String[] titles;
    public String[] videoUrls;
    public String[] urls;
    public String[] videos;

    /**
     * Same as the 14-array constructor, plus transcripts.
     */
    public NewsItemData(String[] idList, String[] titleList, String[] pubDateList, String[] urlList, String[] thumbnailList, String[] authorList, String[] dateList, String[] categoryList, String[] timeList, String[] tagList, String[] subtitleList, String[] videoThumbnailList, String[] videoList, String[] videoUrlList, String[] transcriptList) {
        super();
        this.ids = idList;
        this.titles = titleList;
        this.pubDates = pubDateList;
        this.urls = urlList;
        this.thumbnails = thumbnailList;
        this.authors = authorList;
        this.dates = dateList;
        this.categories = categoryList;
        this.times = timeList;
        this.tags = tagList;
        this.subtitles = subtitleList;
        this.videoThumbnails = videoThumbnailList;
        this.videos = videoList;
        this.videoUrls = videoUrlList;
        this.transcripts = transcriptList;
    }

    /**
     * Reads the arrays in exactly the order writeToParcel writes them; changing one order without
     * the other shifts every field. transcripts is neither written nor read, so it is null in a copy
     * rebuilt from a parcel.
     */
    public NewsItemData(Parcel parcel) {
        super();
        this.ids = parcel.createStringArray();
        this.titles = parcel.createStringArray();
        this.pubDates = parcel.createStringArray();
        this.urls = parcel.createStringArray();
        this.thumbnails = parcel.createStringArray();
        this.authors = parcel.createStringArray();
        this.dates = parcel.createStringArray();
        this.categories = parcel.createStringArray();
        this.times = parcel.createStringArray();
        this.tags = parcel.createStringArray();
        this.subtitles = parcel.createStringArray();
        this.videoThumbnails = parcel.createStringArray();
        this.videos = parcel.createStringArray();
        this.videoUrls = parcel.createStringArray();
    }

    public NewsItemData(String[] idList, String[] titleList, String[] pubDateList, String[] urlList, String[] thumbnailList, String[] authorList, String[] dateList, String[] categoryList, String[] timeList, String[] tagList, String[] subtitleList, String[] videoThumbnailList, String[] videoList, String[] videoUrlList) {
        super();
        this.ids = idList;
        this.titles = titleList;
        this.pubDates = pubDateList;
        this.urls = urlList;
        this.thumbnails = thumbnailList;
        this.authors = authorList;
        this.dates = dateList;
        this.categories = categoryList;
        this.times = timeList;
        this.tags = tagList;
        this.subtitles = subtitleList;
        this.videoThumbnails = videoThumbnailList;
        this.videos = videoList;
        this.videoUrls = videoUrlList;
    }

    /**
     * Declared apart from the other fields, but parcelled sixth, after thumbnails.
     */
    public String[] authors;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Splits the times entry into separator count + 1 parts. "a|b|c" gives {"a","b","c"}, and an
     * entry with no "|" gives a one-element array holding the whole string.
     */
    public String[] getTimeParts(int id) {
        int count1 = this.countTimeSeparators(id);
        String[] timeString = new String[count1 + 1];
        String timesString = this.times[id];
        int j = 0;
        while(j < timeString.length) {
            if(timesString.indexOf("|") != -1) {
                timeString[j] = timesString.substring(0, timesString.indexOf("|"));
                timesString = timesString.substring(timesString.indexOf("|") + 1, timesString.length());
            }
            else {
                timeString[j] = timesString;
            }

            ++j;
        }

        return timeString;
    }

    // Number of "|" separators in the times entry, i.e. one less than the number of parts
    public int countTimeSeparators(int id) {
        int count = 0;
        String timesString = this.times[id];
        while(timesString.indexOf("|") != -1) {
            timesString = timesString.substring(timesString.indexOf("|") + 1, timesString.length());
            ++count;
        }

        return count;
    }

    /**
     * The count comes from ids alone, so every other array read with the same id must be at least
     * this long.
     */
    public int getIdCount() {
        return this.ids.length;
    }

    /**
     * Returns the first part when the times entry has a separator. The categories entry must then
     * contain a "|" too, or substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public String getCategory(int id) {
        if(this.countTimeSeparators(id) != 0) {
            return this.categories[id].substring(0, this.categories[id].indexOf("|"));
        }
        return this.categories[id];
    }

    /**
     * Same rule as getCategory: when times has a separator, the subtitles entry needs one too.
     */
    public String getSubtitle(int id) {
        if(this.countTimeSeparators(id) != 0) {
            return this.subtitles[id].substring(0, this.subtitles[id].indexOf("|"));
        }
        return this.subtitles[id];
    }

    /**
     * Same rule for the tags entry.
     */
    public String getTag(int id) {
        if(this.countTimeSeparators(id) != 0) {
            return this.tags[id].substring(0, this.tags[id].indexOf("|"));
        }
        return this.tags[id];
    }

    /**
     * First part of the times entry, or the whole entry when it has no "|".
     */
    public String getTime(int id) {
        if(this.countTimeSeparators(id) != 0) {
            return this.times[id].substring(0, this.times[id].indexOf("|"));
        }
        return this.times[id];
    }

    public String getDate(int id) {
        return this.dates[id];
    }

    public String getVideo(int id) {
        return this.videos[id];
    }

    /**
     * This order is the layout the Parcel constructor reads back, so the two must stay in step.
     * transcripts is left out.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStringArray(this.ids);
        out.writeStringArray(this.titles);
        out.writeStringArray(this.pubDates);
        out.writeStringArray(this.urls);
        out.writeStringArray(this.thumbnails);
        out.writeStringArray(this.authors);
        out.writeStringArray(this.dates);
        out.writeStringArray(this.categories);
        out.writeStringArray(this.times);
        out.writeStringArray(this.tags);
        out.writeStringArray(this.subtitles);
        out.writeStringArray(this.videoThumbnails);
        out.writeStringArray(this.videos);
        out.writeStringArray(this.videoUrls);
    }

    /**
     * The slot count comes from the times entry, not the categories entry. With times "a|b|c",
     * categories "x|y" gives {"x","y","y"} because the last part repeats, and "x|y|z|w" gives
     * {"x","y","z"} because the surplus is dropped.
     */
    public String[] getCategoryParts(int id) {
        int count = this.countTimeSeparators(id);
        String categoryString = this.categories[id];
        String[] categoryStrings = new String[count + 1];
        for(int j = 0; j < categoryStrings.length; ++j) {
            if(categoryString.indexOf("|") != -1) {
                categoryStrings[j] = categoryString.substring(0, categoryString.indexOf("|"));
                categoryString = categoryString.substring(categoryString.indexOf("|") + 1, categoryString.length());
            }
            else {
                categoryStrings[j] = categoryString;
            }

        }

        return categoryStrings;
    }

    // Input is "month/day/year ..."; returns " " for "nulldate" or input of length 1 or less
    public String formatLongDate(Activity activity, String newsItemDate) {
        String newsItemDateString = " ";
        if((!newsItemDate.equals("nulldate")) && (newsItemDate.length() > 1)) {
            // Month, day and year are read up to the first "/", the second "/", and the first
            // space after that. A year with no trailing space makes substring(0, -1) throw, and
            // non-digit fields throw NumberFormatException.
            int month = Integer.parseInt(newsItemDate.substring(0, newsItemDate.indexOf("/")));
            String lowrange = newsItemDate.substring(newsItemDate.indexOf("/") + 1);
            int day = Integer.parseInt(lowrange.substring(0, lowrange.indexOf("/")));
            lowrange = lowrange.substring(lowrange.indexOf("/") + 1);
            int year = Integer.parseInt(lowrange.substring(0, lowrange.indexOf(" ")));
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so 1-12 becomes 0-11 here and gets 1 added back
            // below. The default lenient Calendar rolls over out-of-range values, so month 13
            // becomes January of the next year.
            calendar.set(year, month - 1, day);
            // The output is year, month and day, each followed by its unit string, then a space.
            newsItemDateString = calendar.get(Calendar.YEAR) + activity.getString(R.string.year) + (calendar.get(Calendar.MONTH) + 1) + activity.getString(R.string.month) + calendar.get(Calendar.DAY_OF_MONTH) + activity.getString(R.string.day) + " ";
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
            switch(calendar.get(Calendar.DAY_OF_WEEK)) {
                case 1: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.sunday)).toString();
                }
                case 2: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.monday)).toString();
                }
                case 3: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.tuesday)).toString();
                }
                case 4: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.wednesday)).toString();
                }
                case 5: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.thursday)).toString();
                }
                case 6: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.friday)).toString();
                }
                case 7: {
                    return StringUtils.newBuilder(newsItemDateString).append(activity.getString(R.string.saturday)).toString();
                }
            }
        }

        return newsItemDateString;
    }

    // Input is "Weekday, day Month year ..."
    public String formatShortDate(Activity activity, String newsItemDate) {
        // The weekday is everything before the comma. The day starts two characters after it, so
        // the comma must be followed by exactly one space.
        String weekdayString = newsItemDate.substring(0, newsItemDate.indexOf(","));
        String dayString = newsItemDate.substring(newsItemDate.indexOf(",") + 2);
        // Day, month and year are each cut at the next space, so the year must be followed by a
        // space or substring(0, -1) throws. The day is kept as written, so "05" stays "05".
        String day = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String month = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String year = dayString.substring(0, dayString.indexOf(" "));
        // The output starts with the year; the month number and the day follow.
        dayString = year + activity.getString(R.string.year);
        // Month names must match these English three-letter forms exactly, case included. Any
        // other month adds neither a number nor the month unit.
        if(month.equals("Jan")) {
            dayString = StringUtils.newBuilder(dayString).append("1").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Feb")) {
            dayString = StringUtils.newBuilder(dayString).append("2").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Mar")) {
            dayString = StringUtils.newBuilder(dayString).append("3").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Apr")) {
            dayString = StringUtils.newBuilder(dayString).append("4").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("May")) {
            dayString = StringUtils.newBuilder(dayString).append("5").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Jun")) {
            dayString = StringUtils.newBuilder(dayString).append("6").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Jul")) {
            dayString = StringUtils.newBuilder(dayString).append("7").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Aug")) {
            dayString = StringUtils.newBuilder(dayString).append("8").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Sep")) {
            dayString = StringUtils.newBuilder(dayString).append("9").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Oct")) {
            dayString = StringUtils.newBuilder(dayString).append("10").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Nov")) {
            dayString = StringUtils.newBuilder(dayString).append("11").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Dec")) {
            dayString = StringUtils.newBuilder(dayString).append("12").append(activity.getString(R.string.month)).toString();
        }

        // An unmatched weekday leaves the result ending in this space.
        dayString = dayString + day + activity.getString(R.string.day) + " ";
        if(weekdayString.equals("Mon")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.monday)).toString();
        }
        else if(weekdayString.equals("Tue")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.tuesday)).toString();
        }
        else if(weekdayString.equals("Wed")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.wednesday)).toString();
        }
        else if(weekdayString.equals("Thu")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.thursday)).toString();
        }
        else if(weekdayString.equals("Fri")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.friday)).toString();
        }
        else if(weekdayString.equals("Sat")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.saturday)).toString();
        }
        else if(weekdayString.equals("Sun")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.sunday)).toString();
        }

        return dayString;
    }

    /**
     * Same splitting as getCategoryParts, applied to the subtitles entry: times sets the slot
     * count, the last part repeats when there are fewer parts, and surplus parts are dropped.
     */
    public String[] getSubtitleParts(int id) {
        int count1 = this.countTimeSeparators(id);
        String[] subtitleStrings = new String[count1 + 1];
        String subtitlesString = this.subtitles[id];
        int j = 0;
        while(j < subtitleStrings.length) {
            if(subtitlesString.indexOf("|") != -1) {
                subtitleStrings[j] = subtitlesString.substring(0, subtitlesString.indexOf("|"));
                subtitlesString = subtitlesString.substring(subtitlesString.indexOf("|") + 1, subtitlesString.length());
            }
            else {
                subtitleStrings[j] = subtitlesString;
            }

            ++j;
        }

        return subtitleStrings;
    }

    /**
     * Same splitting, applied to the tags entry and sized by the times entry.
     */
    public String[] getTagParts(int id) {
        int count1 = this.countTimeSeparators(id);
        String[] tagString = new String[count1 + 1];
        String tagsString = this.tags[id];
        int j = 0;
        while(j < tagString.length) {
            if(tagsString.indexOf("|") != -1) {
                tagString[j] = tagsString.substring(0, tagsString.indexOf("|"));
                tagsString = tagsString.substring(tagsString.indexOf("|") + 1, tagsString.length());
            }
            else {
                tagString[j] = tagsString;
            }

            ++j;
        }

        return tagString;
    }

    // Input is "Weekday, day Month year hour:minute:..."; appends the time after a <br>
    public String formatDateTime(Activity activity, String newsItemDate) {
        // Same leading parse as formatShortDate. After the year there must be "hour:minute:" with
        // two colons, because the minute ends at the second one.
        String weekdayString = newsItemDate.substring(0, newsItemDate.indexOf(","));
        String dayString = newsItemDate.substring(newsItemDate.indexOf(",") + 2);
        String day = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String month = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String year = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String hour = dayString.substring(0, dayString.indexOf(":"));
        dayString = dayString.substring(dayString.indexOf(":") + 1);
        String minute = dayString.substring(0, dayString.indexOf(":"));
        // The date part is built exactly as in formatShortDate.
        dayString = StringUtils.newBuilder(year).append(activity.getString(R.string.year)).toString();
        if(month.equals("Jan")) {
            dayString = StringUtils.newBuilder(dayString).append("1").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Feb")) {
            dayString = StringUtils.newBuilder(dayString).append("2").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Mar")) {
            dayString = StringUtils.newBuilder(dayString).append("3").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Apr")) {
            dayString = StringUtils.newBuilder(dayString).append("4").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("May")) {
            dayString = StringUtils.newBuilder(dayString).append("5").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Jun")) {
            dayString = StringUtils.newBuilder(dayString).append("6").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Jul")) {
            dayString = StringUtils.newBuilder(dayString).append("7").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Aug")) {
            dayString = StringUtils.newBuilder(dayString).append("8").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Sep")) {
            dayString = StringUtils.newBuilder(dayString).append("9").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Oct")) {
            dayString = StringUtils.newBuilder(dayString).append("10").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Nov")) {
            dayString = StringUtils.newBuilder(dayString).append("11").append(activity.getString(R.string.month)).toString();
        }
        else if(month.equals("Dec")) {
            dayString = StringUtils.newBuilder(dayString).append("12").append(activity.getString(R.string.month)).toString();
        }

        dayString = dayString + day + activity.getString(R.string.day) + " ";
        if(weekdayString.equals("Mon")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.monday)).toString();
        }
        else if(weekdayString.equals("Tue")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.tuesday)).toString();
        }
        else if(weekdayString.equals("Wed")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.wednesday)).toString();
        }
        else if(weekdayString.equals("Thu")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.thursday)).toString();
        }
        else if(weekdayString.equals("Fri")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.friday)).toString();
        }
        else if(weekdayString.equals("Sat")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.saturday)).toString();
        }
        else if(weekdayString.equals("Sun")) {
            dayString = StringUtils.newBuilder(dayString).append(activity.getString(R.string.sunday)).toString();
        }

        // The time follows a literal <br> tag, with hour and minute kept as written, each followed
        // by its unit string.
        return dayString + "<br>" + activity.getString(R.string.hktime) + " " + hour + activity.getString(R.string.hour2) + minute + activity.getString(R.string.min2);
    }
}
