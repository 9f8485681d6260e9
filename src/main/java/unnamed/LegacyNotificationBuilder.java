/*
 * Builds a platform Notification from an existing Notification plus explicitly passed values.
 * Extras, remote input history and the custom content, big and heads-up views are all set on the
 * Notification.Builder inside the constructor. build() calls the builder once and then mutes sound
 * and vibration on the group member that should stay quiet under the stored alert mode. The
 * builder stays reachable through getBuilder, so a style can be applied before build().
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class LegacyNotificationBuilder implements NotificationBuilderProvider, NotificationExtendable {

	public Notification.Builder builder;
	/**
	 * Group alert mode read by build(); GROUP_ALERT_ALL turns off all muting.
	 */
	public int groupBehavior;
	
	@Override
	public Notification.Builder getBuilder() {
		return builder;
	}

	@Override
	public void applyExtender(NotificationCompat.Action options) {
			// Passes the live builder on, so the style takes effect only if this runs before
			// build().
			ParcelHelper.applyStyleCompat(builder, options);

	}

	@Override
	public Notification build() {
		
		// The builder already holds everything, including the custom views, so no fields are
		// patched onto the result afterwards.
		Notification notif = builder.build();
		
		
		// Silence the part of a group that should not alert
		if (groupBehavior != Notification.GROUP_ALERT_ALL) {
			
			// A grouped summary under GROUP_ALERT_CHILDREN loses sound and vibration, including
			// the DEFAULT_SOUND and DEFAULT_VIBRATE bits that would otherwise bring them back; for
			// example, defaults 7 becomes 4.
			if (notif.getGroup() != null && (notif.flags & Notification.FLAG_GROUP_SUMMARY) != 0
					&& groupBehavior == Notification.GROUP_ALERT_CHILDREN) {
				notif.sound = null;
				notif.vibrate = null;
				notif.defaults &= ~Notification.DEFAULT_SOUND;
				notif.defaults &= ~Notification.DEFAULT_VIBRATE;
			}
			
			// A grouped non-summary notification under GROUP_ALERT_SUMMARY is muted the same way;
			// ungrouped notifications are left untouched.
			if (notif.getGroup() != null && (notif.flags & Notification.FLAG_GROUP_SUMMARY) == 0
					&& groupBehavior == Notification.GROUP_ALERT_SUMMARY) {
				notif.sound = null;
				notif.vibrate = null;
				notif.defaults &= ~Notification.DEFAULT_SOUND;
				notif.defaults &= ~Notification.DEFAULT_VIBRATE;
			}
		}
		return notif;
	}
	
	public LegacyNotificationBuilder(
			final Context context,
			final Notification notif,
			final CharSequence contentTitle,
			final CharSequence contentText,
			final CharSequence contentInfo,
			final RemoteViews tickerView,
			final int number,
			final PendingIntent contentIntent,
			final PendingIntent fullScreenIntent,
			final Bitmap largeIcon,
			final int progress,
			final int progressMax,
			final boolean progressIndeterminate,
			final boolean showWhen,
			final boolean useChronometer,
			final int priority,
			final CharSequence subText,
			final boolean localOnly,
			final String category,
			final ArrayList<String> people,
			final Bundle extras,
			final int color,
			final int visibility,
			final Notification publicVersion,
			final String group,
			final boolean groupSummary,
			final String sortKey,
			final CharSequence[] remoteInputHistory,
			final RemoteViews contentView,
			final RemoteViews bigContentView,
			final RemoteViews headsUpContentView,
			final int groupAlertBehavior) {
			
		// Extras are passed as given, with no copy, and flag bits of the source notification
		// become booleans such as setOngoing and setAutoCancel.
		builder = 
				new Notification.Builder(context)
				.setWhen(notif.when)
				.setShowWhen(showWhen)
				.setSmallIcon(notif.icon, notif.iconLevel)
				.setContent(notif.contentView)
				.setTicker(notif.tickerText, tickerView)
				.setSound(notif.sound, notif.audioStreamType)
				.setVibrate(notif.vibrate)
				.setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS)
				.setOngoing((notif.flags & Notification.FLAG_ONGOING_EVENT) != 0)
				.setOnlyAlertOnce((notif.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
				.setAutoCancel((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0)
				.setDefaults(notif.defaults)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setSubText(subText)
				.setContentInfo(contentInfo)
				.setContentIntent(contentIntent)
				.setDeleteIntent(notif.deleteIntent)
				.setFullScreenIntent(fullScreenIntent,(notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
				.setLargeIcon(largeIcon)
				.setNumber(number)
				.setUsesChronometer(useChronometer)
				.setPriority(priority)
				.setProgress(progress, progressMax, progressIndeterminate)
				.setLocalOnly(localOnly)
				.setExtras(extras)
				.setGroup(group)
				.setGroupSummary(groupSummary)
				.setSortKey(sortKey)
				.setCategory(category)
				.setColor(color)
				.setVisibility(visibility)
				.setPublicVersion(publicVersion)
				.setRemoteInputHistory(remoteInputHistory);
		// Custom views go through the builder setters, and each is set only when non-null, so a
		// null keeps the builder's own layout.
		if (contentView != null) {
			builder.setCustomContentView(contentView);
		}
		
		if (bigContentView != null) {
			builder.setCustomBigContentView(bigContentView);
		}
		
		if (headsUpContentView != null) {
			builder.setCustomHeadsUpContentView(headsUpContentView);
		}
		
		// people must be non-null; an empty list adds nothing.
		for (String person : people) {
			builder.addPerson(person);
		}
		
		groupBehavior = groupAlertBehavior;
	}
}
