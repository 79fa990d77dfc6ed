// Stand-in for the HorizontalCalendar library: a strip of days (weekday, day, month) from the
// range's start to its end in a HorizontalCalendarView; tapping a day selects it.
package devs.mulham.horizontalcalendar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

public class HorizontalCalendar {
    private final HorizontalCalendarView view;
    private final int datesOnScreen;
    private final List<Calendar> dates = new ArrayList<>();
    private final DaysAdapter adapter = new DaysAdapter();
    private HorizontalCalendarListener listener;
    private int selected = -1;

    private HorizontalCalendar(Builder builder) {
        view = builder.rootView.findViewById(builder.viewId);
        datesOnScreen = builder.datesOnScreen;
        Calendar day = dayOf(builder.start);
        Calendar last = dayOf(builder.end);
        while (!day.after(last)) {
            dates.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        view.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(adapter);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (listener != null) {
                    listener.onCalendarScroll(view, dx, dy);
                }
            }
        });
    }

    public void setCalendarListener(HorizontalCalendarListener listener) {
        this.listener = listener;
    }

    /** Selects today and brings it to the middle of the strip. */
    public void goToday(boolean immediate) {
        Calendar today = dayOf(Calendar.getInstance());
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).equals(today)) {
                select(i);
                int first = Math.max(0, i - datesOnScreen / 2);
                if (immediate) {
                    ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(first, 0);
                } else {
                    view.smoothScrollToPosition(first);
                }
                return;
            }
        }
    }

    private void select(int position) {
        int previous = selected;
        selected = position;
        if (previous >= 0) {
            adapter.notifyItemChanged(previous);
        }
        adapter.notifyItemChanged(position);
        if (listener != null) {
            listener.onDateSelected((Calendar) dates.get(position).clone(), position);
        }
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private class DaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int width = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth()
                    : parent.getResources().getDisplayMetrics().widthPixels;
            // Each day is a single plain TextView here showing weekday, day and month, with the
            // selected day shown bold on light grey, whereas the library builds each cell from its
            // own item layout and lets its builder style it.
            TextView day = new TextView(parent.getContext());
            day.setLayoutParams(new ViewGroup.LayoutParams(width / datesOnScreen, ViewGroup.LayoutParams.WRAP_CONTENT));
            day.setGravity(Gravity.CENTER);
            day.setPadding(0, 16, 0, 16);
            return new RecyclerView.ViewHolder(day) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView day = (TextView) holder.itemView;
            day.setText(DateFormat.format("EEE\nd\nMMM", dates.get(position)));
            boolean isSelected = position == selected;
            day.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            day.setBackgroundColor(isSelected ? Color.LTGRAY : Color.TRANSPARENT);
            day.setOnClickListener(v -> select(holder.getAdapterPosition()));
            day.setOnLongClickListener(v -> listener != null
                    && listener.onDateLongClicked((Calendar) dates.get(holder.getAdapterPosition()).clone(), holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return dates.size();
        }
    }

    public static class Builder {
        private final View rootView;
        private final int viewId;
        private Calendar start;
        private Calendar end;
        private int datesOnScreen = 5;

        public Builder(View rootView, int viewId) {
            this.rootView = rootView;
            this.viewId = viewId;
        }

        public Builder range(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder datesNumberOnScreen(int count) {
            datesOnScreen = count;
            return this;
        }

        public HorizontalCalendar build() {
            return new HorizontalCalendar(this);
        }
    }
}
