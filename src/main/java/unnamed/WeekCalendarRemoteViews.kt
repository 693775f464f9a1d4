package unnamed

import android.content.Context
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews

class WeekCalendarRemoteViews(context: Context,
                              widgetBean: WidgetBean) : BaseRemoteViews(context,
    widgetBean) {
    override fun buildLayout(): RemoteViews {
        return RemoteViews(context.packageName,
            com.jalritec.yjbz.R.layout.layout_rv_code_428)
    }

    override fun updateContent() {
        val calendarClock = CalendarClock
        calendarClock.refresh()
        remoteViews.setTextViewText(com.jalritec.yjbz.R.id.years,
            calendarClock.year)
        remoteViews.setTextViewText(com.jalritec.yjbz.R.id.month,
            calendarClock.month.toString() + "." + calendarClock.day)
        remoteViews.setTextViewText(com.jalritec.yjbz.R.id.hm,
            calendarClock.hour.toString() + ":" + calendarClock.minute)
        resetWeekDays()
    }

    override fun bindClickIntent() {
        loadImage(widgetBean.coverUrl,
            com.jalritec.yjbz.R.id.imgSet)
        val clickIntent = createPendingIntent(getMinHeight(), getRequestCode())
        remoteViews.setOnClickPendingIntent(com.jalritec.yjbz.R.id.imgSet, clickIntent)
    }

    override fun getMinWidth(): Int {
        return 5
    }

    override fun getMinHeight(): Int {
        return 2
    }

    override fun getRequestCode(): Int {
        return 4
    }

    /**
     * 重置星期数据
     */
    private fun resetWeekDays() {
        remoteViews.setInt(com.jalritec.yjbz.R.id.monday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.tuesday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.wednesday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.thursday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.friday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.saturday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        remoteViews.setInt(com.jalritec.yjbz.R.id.sunday,
            StringDecoder.decode(""),
            com.jalritec.yjbz.R.drawable.bg_transparent)
        when (CalendarClock.dayOfWeek) {
            1 -> remoteViews.setInt(com.jalritec.yjbz.R.id.sunday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            2 -> remoteViews.setInt(com.jalritec.yjbz.R.id.monday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            3 -> remoteViews.setInt(com.jalritec.yjbz.R.id.tuesday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            4 -> remoteViews.setInt(com.jalritec.yjbz.R.id.wednesday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            5 -> remoteViews.setInt(com.jalritec.yjbz.R.id.thursday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            6 -> remoteViews.setInt(com.jalritec.yjbz.R.id.friday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            7 -> remoteViews.setInt(com.jalritec.yjbz.R.id.saturday,
                StringDecoder.decode(""),
                com.jalritec.yjbz.R.drawable.bg_ffffff_c4_s2)
            else -> {
            }
        }
    }

}
