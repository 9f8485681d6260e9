/*
 * Shows a weather report passed in through the launching intent: the current conditions plus three
 * daily forecasts, each held by WeatherReport as a string array read by fixed index. onCreate does
 * all the work in one pass. It reads the language preference, formats today's date and binds every
 * view, then fills in the text, the accessibility descriptions and the drawables looked up by
 * name. weekDayFormat turns a weekday number into a localized name, both for today and for each
 * forecast day. Nothing is refreshed after onCreate, and the back button is wired to
 * BackButtonListener.
 */
package com.jaltanex.govnews_2_1;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Time;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.BackButtonListener;
import unnamed.BaseActivity;
import unnamed.WeatherReport;

public class ISDWeatherView extends BaseActivity {

	/**
	 * These rows are copied from weatherData, and the indices used below fix their layout. In the
	 * current row, 0 is the update time, 1 and 2 are descriptions chosen by the language setting,
	 * 3 is the temperature, 4 the humidity and 5 the icon name.
	 */
	public String[]	nowData;
	public String[]	day1Data;
	public String[]	day2Data;
	public String[]	day3Data;
	
	public TextView	nowDate;
	public TextView	nowWeek;
	public TextView	nowTemperature;
	public TextView	nowHumidity;
	public TextView	nowText;
	public TextView	nowLast;
	
	public TextView	day1Date;
	public TextView	day1Week;
	public TextView	day1Temperature;
	
	public TextView	day2Date;
	public TextView	day2Week;
	public TextView	day2Temperature;
	
	public TextView	day3Date;
	public TextView	day3Week;
	public TextView	day3Temperature;
	
	public ImageView mainImage;
	public ImageView day1Image;
	public ImageView day2Image;
	public ImageView day3Image;

	/**
	 * Seven slots, filled from the layout ids im1 to im7; iconNames is read into them by matching
	 * index.
	 */
	public ImageView[] weatherIcons;
	public String[]	iconNames;
	
	public WeatherReport weatherData = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out); //轉場動畫
		setContentView(R.layout.isdweatherview);
		
		SharedPreferences shared = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
  		// A missing key yields 1, so the description at nowData[2] is shown unless the stored
  		// value is 0.
  		int languageseq = shared.getInt("language_key", 1);
		
		Intent intent = getIntent();
  		Bundle bundle = intent.getExtras();
  		// Requires the intent to carry extras with a WeatherReport under this key; without them
  		// the next reads fail with a NullPointerException.
  		weatherData = bundle.getParcelable("weatherdata");
  		
  		//取得當日日期
		Time today = new Time(Time.getCurrentTimezone());
		// Only weekDay of this Time is used, to name today's weekday; the date text comes from the
		// formatter below.
		today.setToNow();
		
		//日期格式化
		SimpleDateFormat dateFormat = new SimpleDateFormat(new StringBuilder().append("yyyy").append(getString(R.string.year)).toString()+"MM"+getString(R.string.month)+"dd"+getString(R.string.day), Locale.getDefault());
    	// The pattern puts the localized year, month and day words after the four-digit year,
    	// two-digit month and two-digit day.
    	String sDateTime = dateFormat.format(new java.util.Date());
		
		nowData = weatherData.current;
		day1Data = weatherData.day1;
		day2Data = weatherData.day2;
		day3Data = weatherData.day3;
		// Fixed at seven, the number of icon views in the layout.
		weatherIcons = new ImageView[7];
		iconNames = weatherData.iconNames;

		//為物件關聯資源配置
		nowDate = (TextView) findViewById(R.id.now_date);
		nowWeek = (TextView) findViewById(R.id.now_week);
		nowTemperature = (TextView) findViewById(R.id.now_tem);
		nowHumidity = (TextView) findViewById(R.id.now_hum);
		nowText = (TextView) findViewById(R.id.now_text);
		nowLast = (TextView) findViewById(R.id.now_last);
       
		day1Date = (TextView) findViewById(R.id.day1_date);
		day1Week = (TextView) findViewById(R.id.day1_week);
		day1Temperature = (TextView) findViewById(R.id.day1_tem);
		
		day2Date = (TextView) findViewById(R.id.day2_date);
		day2Week = (TextView) findViewById(R.id.day2_week);
		day2Temperature = (TextView) findViewById(R.id.day2_tem);
		
		day3Date = (TextView) findViewById(R.id.day3_date);
		day3Week = (TextView) findViewById(R.id.day3_week);
		day3Temperature = (TextView) findViewById(R.id.day3_tem);
		
		//張貼日期、星期、氣溫、相對濕度等內容至label做顯示
		String toWord = getString(R.string.to);
		String percentage = getString(R.string.percentage);
        nowDate.setText(sDateTime);
        nowWeek.setText(weekDayFormat(today.weekDay));
        // Temperature and humidity are shown as given, with units appended; no number parsing
        // happens here.
        nowTemperature.setText(nowData[3] + "°C");
        nowHumidity.setText(nowData[4] + " %");
        // Screen readers get the localized percentage word instead of the % sign.
        nowHumidity.setContentDescription(nowData[4] + percentage);
   		
   		//1日後日期
   		String date = day1Data[0].substring(0, 10);
   		// Assumes the first ten characters are laid out like yyyy-MM-dd: characters 5–6 give the
   		// month and 8–9 the day. A shorter string throws StringIndexOutOfBoundsException.
   		String month = date.substring(5,7);
   		String day = date.substring(8,10);
        day1Date.setText(month+ getString(R.string.month) + day + getString(R.string.day));
        // Index 1 must be a whole number. weekDayFormat maps 0 to Sunday through 6 to Saturday, so
        // a value outside that range shows a blank.
        int day1 = Integer.parseInt(day1Data[1]);
        day1Week.setText(weekDayFormat(day1));
        day1Temperature.setText(day1Data[4] + "°C" + " - " + day1Data[5] + "°C");
        // Indices 4 and 5 form the temperature range; the visible text joins them with a dash, the
        // spoken description with the localized word for "to".
        day1Temperature.setContentDescription(day1Data[4] + "°C" + " " + toWord + " " + day1Data[5] + "°C");
        
        //2日後日期
   		date = day2Data[0].substring(0, 10);
   		month = date.substring(5,7);
   		day = date.substring(8,10);
        day2Date.setText(month+ getString(R.string.month) + day + getString(R.string.day));
        int day2 = Integer.parseInt(day2Data[1]);
        day2Week.setText(weekDayFormat(day2));
        day2Temperature.setText(day2Data[4] + "°C" + " - " + day2Data[5] + "°C");
        day2Temperature.setContentDescription(day2Data[4] + "°C" + " " + toWord + " " + day2Data[5] + "°C");
        
        //3日後日期
   		date = day3Data[0].substring(0, 10);
   		month = date.substring(5,7);
   		day = date.substring(8,10);
        day3Date.setText(month + getString(R.string.month) + day + getString(R.string.day));
        int day3 = Integer.parseInt(day3Data[1]);
        day3Week.setText(weekDayFormat(day3));
        day3Temperature.setText(day3Data[4] + "°C" + " - " + day3Data[5] + "°C");
        day3Temperature.setContentDescription(day3Data[4] + "°C" + " " + toWord + " " + day3Data[5] + "°C");
		
		weatherIcons[0] = (ImageView) findViewById(R.id.im1);
		weatherIcons[1] = (ImageView) findViewById(R.id.im2);
		weatherIcons[2] = (ImageView) findViewById(R.id.im3);
		weatherIcons[3] = (ImageView) findViewById(R.id.im4);
		weatherIcons[4] = (ImageView) findViewById(R.id.im5);
		weatherIcons[5] = (ImageView) findViewById(R.id.im6);
		weatherIcons[6] = (ImageView) findViewById(R.id.im7);
		
		// iconNames is expected to hold at most seven names, one per slot; each name becomes a
		// drawable id in this package.
		for(int i = 0;i < iconNames.length;i++) {
			weatherIcons[i].setImageResource(getResources().getIdentifier(iconNames[i], "drawable", getPackageName()));
		}
		
		//設置影像
		mainImage = (ImageView) findViewById(R.id.mainimage);
		day1Image = (ImageView) findViewById(R.id.day1_image);
		day2Image = (ImageView) findViewById(R.id.day2_image);
		day3Image = (ImageView) findViewById(R.id.day3_image);
		
		//顯示影像
		mainImage.setImageResource(getResources().getIdentifier(nowData[5], "drawable", getPackageName()));
		day1Image.setImageResource(getResources().getIdentifier(day1Data[6], "drawable", getPackageName()));
		day2Image.setImageResource(getResources().getIdentifier(day2Data[6], "drawable", getPackageName()));
		day3Image.setImageResource(getResources().getIdentifier(day3Data[6], "drawable", getPackageName()));
		
		//設定文字滾動文本
		if(languageseq == 0)
			nowText.setText(nowData[1]);
	    else
	    	nowText.setText(nowData[2]);
		 
	    // Lets a description longer than the view scroll inside it.
	    nowText.setMovementMethod(new ScrollingMovementMethod());
	    
	    //最後預報時間
	    String weather_last = getString(R.string.weather_last);
	    // The update time comes from index 0 of the current row, is formatted by WeatherReport and
	    // is prefixed with a localized label.
	    String last = weather_last + weatherData.formatUpdateTime(this, nowData[0]);
	    nowLast.setText(last);
	    
	    Button backBtn = findViewById(R.id.back_btn);
	    backBtn.setOnClickListener(new BackButtonListener(this));
	}
	
	/**
	 * Maps Time.weekDay numbering (0 Sunday to 6 Saturday) to the localized day name; any other
	 * value returns a single space.
	 */
	public String weekDayFormat(int day) {
	   String word = " ";
       
       switch (day) {
	       case 0:
	           word = getString(R.string.sunday);
	           break;
	       case 1:
		       word = getString(R.string.monday);
		       break;
	       case 2:
	           word = getString(R.string.tuesday);
	           break;
	       case 3:
		       word = getString(R.string.wednesday);
		       break;
	       case 4:
		       word = getString(R.string.thursday);
		       break;
		   case 5:
		       word = getString(R.string.friday);
		       break;
		   case 6:
		       word = getString(R.string.saturday);
		       break;
		   default:
	           break;
	   }
       return word;
    } 
}
