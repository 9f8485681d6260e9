/*
 * Holds a feed of news items and turns their stored strings into display values. The split methods
 * and the first-part getters all size or branch on the separator count of the largeImages entry,
 * so the images, imageTitles and imageCaptions entries are read in step with it. The class is
 * Parcelable: writeToParcel and the Parcel constructor share one fixed field order, and CREATOR is
 * the factory Android uses to rebuild an instance. Three formatters turn feed date strings into
 * text assembled from the activity's string resources for year, month, day, weekday and time.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.jaltanex.govnews_2_1.R;

import java.util.Calendar;

/**
 * Parallel arrays indexed by item id: entry i of every array describes the same item. Multi-part
 * fields hold parts joined by "|", and the largeImages entry decides how many parts an item has.
 */
public class NewsItemData implements Parcelable {
    public String[] pubDates;
    /**
     * HomeMasterPageListener treats a first part of a single space, as returned by getImage, as an
     * item with no image.
     */
    public String[] images;
    /**
     * Android finds the Parcelable factory through this public static field named CREATOR; here it
     * is declared with the raw Creator type.
     */
    public static final Creator CREATOR = new NewsItemDataCreator();
    public String[] thumbnails;
    public String[] transcripts;
    public String[] titles;
    public String[] videoThumbnails;
    public String[] imageCaptions;
    public String[] imageTitles;
    public String[] isdDescriptions;
    /**
     * The only array whose separators are counted. getImage, getImageCaption, getImageTitle,
     * getLargeImage and all four *Parts methods size or branch on it.
     */
    public String[] largeImages;
    public String[] links;
    public String[] videoUrls;
    public String[] descriptions;
    /**
     * HomeMasterPageListener reads an entry of a single space as an item with no video.
     */
    public String[] videoImages;

    /**
     * Same as the 14-array constructor, plus transcripts.
     */
    public NewsItemData(String[] titleList, String[] linkList, String[] pubDateList, String[] descriptionList, String[] isdDescriptionList, String[] newsDetailList, String[] thumbnailList, String[] imageList, String[] largeImageList, String[] imageTitleList, String[] imageCaptionList, String[] videoThumbnailList, String[] videoImageList, String[] videoUrlList, String[] transcriptList) {
        // Each array is kept by reference, not copied, so a caller that later changes one of its
        // arrays changes this item's data too.
        super();
        this.titles = titleList;
        this.links = linkList;
        this.pubDates = pubDateList;
        this.descriptions = descriptionList;
        this.isdDescriptions = isdDescriptionList;
        this.newsDetails = newsDetailList;
        this.thumbnails = thumbnailList;
        this.images = imageList;
        this.largeImages = largeImageList;
        this.imageTitles = imageTitleList;
        this.imageCaptions = imageCaptionList;
        this.videoThumbnails = videoThumbnailList;
        this.videoImages = videoImageList;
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
        // Each createStringArray call reads the next array in stream order; the field names play
        // no part in matching.
        this.titles = parcel.createStringArray();
        this.links = parcel.createStringArray();
        this.pubDates = parcel.createStringArray();
        this.descriptions = parcel.createStringArray();
        this.isdDescriptions = parcel.createStringArray();
        this.newsDetails = parcel.createStringArray();
        this.thumbnails = parcel.createStringArray();
        this.images = parcel.createStringArray();
        this.largeImages = parcel.createStringArray();
        this.imageTitles = parcel.createStringArray();
        this.imageCaptions = parcel.createStringArray();
        this.videoThumbnails = parcel.createStringArray();
        this.videoImages = parcel.createStringArray();
        this.videoUrls = parcel.createStringArray();
    }

    /**
     * Leaves transcripts null, the same state as an instance rebuilt from a parcel.
     */
    public NewsItemData(String[] titleList, String[] linkList, String[] pubDateList, String[] descriptionList, String[] isdDescriptionList, String[] newsDetailList, String[] thumbnailList, String[] imageList, String[] largeImageList, String[] imageTitleList, String[] imageCaptionList, String[] videoThumbnailList, String[] videoImageList, String[] videoUrlList) {
        super();
        this.titles = titleList;
        this.links = linkList;
        this.pubDates = pubDateList;
        this.descriptions = descriptionList;
        this.isdDescriptions = isdDescriptionList;
        this.newsDetails = newsDetailList;
        this.thumbnails = thumbnailList;
        this.images = imageList;
        this.largeImages = largeImageList;
        this.imageTitles = imageTitleList;
        this.imageCaptions = imageCaptionList;
        this.videoThumbnails = videoThumbnailList;
        this.videoImages = videoImageList;
        this.videoUrls = videoUrlList;
    }

    /**
     * Declared apart from the other fields, but parcelled sixth, after isdDescriptions.
     */
    public String[] newsDetails;

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Splits the largeImages entry into separator count + 1 parts. "a|b|c" gives {"a","b","c"}, and an
     * entry with no "|" gives a one-element array holding the whole string.
     */
    public String[] getLargeImageParts(int id) {
        // For "a||b" the count is 2, so the result has 3 slots and comes out as {"a","","b"};
        // empty parts are kept.
        int count1 = this.countLargeImageSeparators(id);
        String[] largeImageStrings = new String[count1 + 1];
        String largeImageString = this.largeImages[id];
        int j = 0;
        while(j < largeImageStrings.length) {
            // Each pass takes the text before the first "|" and keeps the rest. Once no "|" is
            // left, the remainder fills the slot. Because the array is sized by this same entry's
            // separator count, that only happens for the last slot.
            if(largeImageString.indexOf("|") != -1) {
                largeImageStrings[j] = largeImageString.substring(0, largeImageString.indexOf("|"));
                largeImageString = largeImageString.substring(largeImageString.indexOf("|") + 1, largeImageString.length());
            }
            else {
                largeImageStrings[j] = largeImageString;
            }

            ++j;
        }

        return largeImageStrings;
    }

    // Number of "|" separators in the largeImages entry, i.e. one less than the number of parts
    public int countLargeImageSeparators(int id) {
        // An empty entry gives 0, and a null entry throws NullPointerException at indexOf.
        int count = 0;
        String largeImageString = this.largeImages[id];
        // Each pass drops everything up to and including the first "|": "a|b|c" becomes "b|c",
        // then "c", giving 2. A trailing "|" still counts, so "a|" gives 1.
        while(largeImageString.indexOf("|") != -1) {
            largeImageString = largeImageString.substring(largeImageString.indexOf("|") + 1, largeImageString.length());
            ++count;
        }

        return count;
    }

    /**
     * The count comes from titles alone, so every other array read with the same id must be at least
     * this long.
     */
    public int getIdCount() {
        return this.titles.length;
    }

    /**
     * Returns the first part when the largeImages entry has a separator. The images entry must then
     * contain a "|" too, or substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public String getImage(int id) {
        if(this.countLargeImageSeparators(id) != 0) {
            // indexOf finds the first "|", so an images entry "x|y|z" yields "x".
            return this.images[id].substring(0, this.images[id].indexOf("|"));
        }
        // When largeImages has no separator, the whole images entry comes back, even if it
        // contains "|" itself.
        return this.images[id];
    }

    /**
     * Same rule as getImage: when largeImages has a separator, the imageCaptions entry needs one too.
     */
    public String getImageCaption(int id) {
        if(this.countLargeImageSeparators(id) != 0) {
            return this.imageCaptions[id].substring(0, this.imageCaptions[id].indexOf("|"));
        }
        // When largeImages has no separator, the caption entry is returned whole, with any "|"
        // characters left in.
        return this.imageCaptions[id];
    }

    /**
     * Same rule for the imageTitles entry.
     */
    public String getImageTitle(int id) {
        if(this.countLargeImageSeparators(id) != 0) {
            return this.imageTitles[id].substring(0, this.imageTitles[id].indexOf("|"));
        }
        // When largeImages has no separator, the title entry is returned whole, with any "|"
        // characters left in.
        return this.imageTitles[id];
    }

    /**
     * First part of the largeImages entry, or the whole entry when it has no "|".
     */
    public String getLargeImage(int id) {
        if(this.countLargeImageSeparators(id) != 0) {
            // For "a|b" this returns "a", which is the same as element 0 of getLargeImageParts.
            return this.largeImages[id].substring(0, this.largeImages[id].indexOf("|"));
        }
        return this.largeImages[id];
    }

    public String getThumbnail(int id) {
        // Returned as stored; no "|" splitting is applied to thumbnails.
        return this.thumbnails[id];
    }

    public String getVideoImage(int id) {
        // Unlike getImage, this never splits the video image entry on "|".
        return this.videoImages[id];
    }

    /**
     * This order is the layout the Parcel constructor reads back, so the two must stay in step.
     * transcripts is left out.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fourteen arrays go out here, one for each field except transcripts, which is the same
        // count the Parcel constructor reads back.
        out.writeStringArray(this.titles);
        out.writeStringArray(this.links);
        out.writeStringArray(this.pubDates);
        out.writeStringArray(this.descriptions);
        out.writeStringArray(this.isdDescriptions);
        out.writeStringArray(this.newsDetails);
        out.writeStringArray(this.thumbnails);
        out.writeStringArray(this.images);
        out.writeStringArray(this.largeImages);
        out.writeStringArray(this.imageTitles);
        out.writeStringArray(this.imageCaptions);
        out.writeStringArray(this.videoThumbnails);
        out.writeStringArray(this.videoImages);
        out.writeStringArray(this.videoUrls);
    }

    /**
     * The slot count comes from the largeImages entry, not the images entry. With largeImages "a|b|c",
     * images "x|y" gives {"x","y","y"} because the last part repeats, and "x|y|z|w" gives
     * {"x","y","z"} because the surplus is dropped.
     */
    public String[] getImageParts(int id) {
        // Sized by largeImages, so an images entry with no "|" fills every slot with the whole
        // string: largeImages "a|b" with images "x" gives {"x","x"}.
        int count = this.countLargeImageSeparators(id);
        String imageString = this.images[id];
        String[] imageStrings = new String[count + 1];
        for(int j = 0; j < imageStrings.length; ++j) {
            if(imageString.indexOf("|") != -1) {
                imageStrings[j] = imageString.substring(0, imageString.indexOf("|"));
                imageString = imageString.substring(imageString.indexOf("|") + 1, imageString.length());
            }
            else {
                // Once the separators run out, each remaining slot gets the same leftover string;
                // this is what makes the last part repeat.
                imageStrings[j] = imageString;
            }

        }

        return imageStrings;
    }

    // Input is "month/day/year ..."; returns " " for "nulldate" or input of length 1 or less
    public String formatLongDate(Activity activity, String newsItemDate) {
        // Starts as " ", which is the value returned when the check below skips parsing.
        String newsItemDateString = " ";
        // Other input must contain two "/" and a space after the year. Otherwise indexOf yields -1
        // and substring throws StringIndexOutOfBoundsException.
        if((!newsItemDate.equals("nulldate")) && (newsItemDate.length() > 1)) {
            // parseInt throws NumberFormatException when the text is not a plain integer, for
            // instance when it has a leading space.
            int month = Integer.parseInt(newsItemDate.substring(0, newsItemDate.indexOf("/")));
            String lowrange = newsItemDate.substring(newsItemDate.indexOf("/") + 1);
            int day = Integer.parseInt(lowrange.substring(0, lowrange.indexOf("/")));
            lowrange = lowrange.substring(lowrange.indexOf("/") + 1);
            // The year ends at the first space after the second "/", so any time or other text
            // after it is ignored.
            int year = Integer.parseInt(lowrange.substring(0, lowrange.indexOf(" ")));
            // getInstance uses the default time zone and keeps the current time of day; only the
            // date fields are replaced below.
            Calendar calendar = Calendar.getInstance();
            // Calendar months count from 0, hence month - 1. The calendar is lenient by default,
            // so out-of-range values roll over: month 13 becomes month 1 of the next year, and day
            // 0 becomes the last day of the previous month.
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

        // Holds " " here only in the skipped case, because the switch returns for each of the
        // seven DAY_OF_WEEK values.
        return newsItemDateString;
    }

    // Input is "Weekday, day Month year ..."
    public String formatShortDate(Activity activity, String newsItemDate) {
        // Everything before the first comma is the weekday abbreviation, which is matched below
        // against Mon through Sun.
        String weekdayString = newsItemDate.substring(0, newsItemDate.indexOf(","));
        // The + 2 skips the comma and the single space after it; with no space there, the first
        // character of the day is lost instead.
        String dayString = newsItemDate.substring(newsItemDate.indexOf(",") + 2);
        // Day, month and year stay as text, so a day written "07" is shown as "07" and the year is
        // shown as written.
        String day = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String month = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        // The year must be followed by a space, or indexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException.
        String year = dayString.substring(0, dayString.indexOf(" "));
        dayString = year + activity.getString(R.string.year);
        // Month abbreviations map to 1 through 12 and are case-sensitive. An unmatched month adds
        // neither a number nor the month unit, so the year unit is followed directly by the day.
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

        // The text now reads year, year unit, month, month unit, day, day unit and a space; the
        // weekday name is appended last.
        dayString = dayString + day + activity.getString(R.string.day) + " ";
        // An unmatched weekday appends nothing, so the trailing space stays the final character.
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
     * Same splitting as getImageParts, applied to the imageCaptions entry: largeImages sets the slot
     * count, the last part repeats when there are fewer parts, and surplus parts are dropped.
     */
    public String[] getImageCaptionParts(int id) {
        int count1 = this.countLargeImageSeparators(id);
        String[] imageCaptionStrings = new String[count1 + 1];
        // A null caption entry throws at indexOf even when the largeImages entry is valid.
        String imageCaptionString = this.imageCaptions[id];
        int j = 0;
        while(j < imageCaptionStrings.length) {
            if(imageCaptionString.indexOf("|") != -1) {
                imageCaptionStrings[j] = imageCaptionString.substring(0, imageCaptionString.indexOf("|"));
                imageCaptionString = imageCaptionString.substring(imageCaptionString.indexOf("|") + 1, imageCaptionString.length());
            }
            else {
                imageCaptionStrings[j] = imageCaptionString;
            }

            ++j;
        }

        return imageCaptionStrings;
    }

    /**
     * Same splitting, applied to the imageTitles entry and sized by the largeImages entry.
     */
    public String[] getImageTitleParts(int id) {
        int count1 = this.countLargeImageSeparators(id);
        String[] imageTitleStrings = new String[count1 + 1];
        // A null title entry throws at indexOf even when the largeImages entry is valid.
        String imageTitleString = this.imageTitles[id];
        int j = 0;
        while(j < imageTitleStrings.length) {
            if(imageTitleString.indexOf("|") != -1) {
                imageTitleStrings[j] = imageTitleString.substring(0, imageTitleString.indexOf("|"));
                imageTitleString = imageTitleString.substring(imageTitleString.indexOf("|") + 1, imageTitleString.length());
            }
            else {
                imageTitleStrings[j] = imageTitleString;
            }

            ++j;
        }

        return imageTitleStrings;
    }

    // Input is "Weekday, day Month year hour:minute:..."; appends the time after a <br>
    public String formatDateTime(Activity activity, String newsItemDate) {
        // Same parse as formatShortDate, carried on past the year to read the hour and the minute.
        String weekdayString = newsItemDate.substring(0, newsItemDate.indexOf(","));
        String dayString = newsItemDate.substring(newsItemDate.indexOf(",") + 2);
        String day = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String month = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        String year = dayString.substring(0, dayString.indexOf(" "));
        dayString = dayString.substring(dayString.indexOf(" ") + 1);
        // The time needs at least two ':' characters: "10:30:00" gives hour "10" and minute "30",
        // while "10:30" throws at the minute because no second ':' remains.
        String hour = dayString.substring(0, dayString.indexOf(":"));
        dayString = dayString.substring(dayString.indexOf(":") + 1);
        String minute = dayString.substring(0, dayString.indexOf(":"));
        // From here the date is built as in formatShortDate, with the same month and weekday
        // mapping and the same result for unmatched names.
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

        // Date and time are joined by the literal "<br>", then the hktime string, a space, and the
        // hour and minute each followed by its unit. Hour and minute keep their text, so "09"
        // stays "09".
        return dayString + "<br>" + activity.getString(R.string.hktime) + " " + hour + activity.getString(R.string.hour2) + minute + activity.getString(R.string.min2);
    }
}
