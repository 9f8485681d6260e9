/*
 * Builds a platform Notification by copying display, sound, light and flag settings from an
 * existing Notification and combining them with explicitly passed values. The constructor
 * configures one Notification.Builder in a single chain, keeps its own copy of the extras, and
 * stores the custom views and the group alert mode. build() attaches the extras, builds, then
 * overlays any non-null custom views on the result and mutes sound and vibration on the group
 * member that should stay quiet. Callers can reach the builder through getBuilder between
 * construction and build().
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

public class ExtendedNotificationBuilder 
		implements NotificationBuilderProvider, NotificationExtendable{

	public Notification.Builder builder;
	/**
	 * A separate Bundle filled with the caller's mappings, so keys the caller adds to its own
	 * bundle later are not seen here.
	 */
	public Bundle extras;
	public RemoteViews contentView;
	public RemoteViews bigContentView;
	public RemoteViews headsUpContentView;
	public int groupAlertBehavior;
	
	@Override
	public Notification.Builder getBuilder() {
		return builder;
	}

	@Override
	public void applyExtender(NotificationCompat.Action options) {

		ParcelHelper.applyStyle(builder, options);

	}

	@Override
	public Notification build() {
		
		// Extras are attached only at build time, so anything added to this.extras after
		// construction is still included.
		builder.setExtras(extras);
		
		Notification notif = builder.build();
		
		// Each stored view replaces the corresponding view on the built notification; a null field
		// leaves the builder's own view in place.
		if (contentView != null) {
			notif.contentView = contentView;
		}
		
		if (bigContentView != null) {
			notif.bigContentView = bigContentView;
		}
		
		if (headsUpContentView != null) {
			notif.headsUpContentView = headsUpContentView;
		}
		
		// Silence the part of a group that should not alert
		if (groupAlertBehavior != Notification.GROUP_ALERT_ALL) {
			
			// Summary case: under GROUP_ALERT_CHILDREN a grouped summary loses sound and
			// vibration. The default bits are cleared too, or the defaults would turn them back
			// on; for example, defaults 7 (sound 1, vibrate 2, lights 4) becomes 4.
			if (notif.getGroup() != null && (notif.flags & Notification.FLAG_GROUP_SUMMARY) != 0
					&& groupAlertBehavior == Notification.GROUP_ALERT_CHILDREN) {
				notif.sound = null;
				notif.vibrate = null;
				notif.defaults &= ~Notification.DEFAULT_SOUND;
				notif.defaults &= ~Notification.DEFAULT_VIBRATE;
			}
			
			// Child case: under GROUP_ALERT_SUMMARY each grouped non-summary notification is muted
			// the same way. A notification with no group is never changed.
			if (notif.getGroup() != null && (notif.flags & Notification.FLAG_GROUP_SUMMARY) == 0
					&& groupAlertBehavior == Notification.GROUP_ALERT_SUMMARY) {
				notif.sound = null;
				notif.vibrate = null;
				notif.defaults &= ~Notification.DEFAULT_SOUND;
				notif.defaults &= ~Notification.DEFAULT_VIBRATE;
			}
		}
		return notif;
	}

	public ExtendedNotificationBuilder(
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
			final RemoteViews contentView,
			final RemoteViews bigContentView,
			final RemoteViews headsUpContentView,
			final int groupAlertBehavior) {
			
		// Flag bits of the source notification become booleans; for example, flags containing
		// FLAG_AUTO_CANCEL give setAutoCancel(true).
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
				.setGroup(group)
				.setGroupSummary(groupSummary)
				.setSortKey(sortKey)
				.setCategory(category)
				.setColor(color)
				.setVisibility(visibility)
				.setPublicVersion(publicVersion);
		
		this.extras = new Bundle();
		
		// A null extras argument leaves an empty Bundle.
		if (extras != null) {
			this.extras.putAll(extras);
		}
		
		// people must not be null, because iterating it would throw; an empty list adds no people.
		for (String person : people) {
			builder.addPerson(person);
		}
		
		this.contentView = contentView;
		this.bigContentView = bigContentView;
		this.headsUpContentView = headsUpContentView;
		this.groupAlertBehavior = groupAlertBehavior;
	}
	
}
