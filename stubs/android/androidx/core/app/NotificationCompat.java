// Stand-in for androidx.core's NotificationCompat: its Builder fills a framework Notification.Builder on the given channel.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) { builder = new Notification.Builder(context, channelId); }

        public Builder setSmallIcon(int icon) { builder.setSmallIcon(icon); return this; }
        public Builder setLargeIcon(Bitmap icon) { builder.setLargeIcon(icon); return this; }
        public Builder setContentTitle(CharSequence title) { builder.setContentTitle(title); return this; }
        public Builder setContentText(CharSequence text) { builder.setContentText(text); return this; }
        public Builder setContentIntent(PendingIntent intent) { builder.setContentIntent(intent); return this; }
        public Builder setFullScreenIntent(PendingIntent intent, boolean highPriority) { builder.setFullScreenIntent(intent, highPriority); return this; }
        public Builder setOngoing(boolean ongoing) { builder.setOngoing(ongoing); return this; }
        public Builder setAutoCancel(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }
        public Builder setDefaults(int defaults) { builder.setDefaults(defaults); return this; }
        public Builder setNumber(int number) { builder.setNumber(number); return this; }
        public Builder setColor(int argb) { builder.setColor(argb); return this; }
        public Builder setSound(Uri sound) { builder.setSound(sound); return this; }
        public Builder setCategory(String category) { builder.setCategory(category); return this; }

        public Notification build() { return builder.build(); }
    }
}
