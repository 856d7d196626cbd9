/*
 * Menu helpers that decide whether a time-limited item can be ordered at a given time, build the
 * localized message describing its window, test exclusion lists against the current application
 * id, and rebuild a MenuItem from a saved favorite. The timed helpers choose today's schedule
 * entry from the event's map, keyed by Calendar day-of-week minus one, so Sunday is 0 and Saturday
 * is 6. Translations and the application id come from CacheUtil.
 */
package com.ixravel.bk.util;

import com.ixravel.solosdk.api.models.objects.Favorite;
import com.ixravel.solosdk.api.models.objects.FavoriteIngredients;
import com.ixravel.solosdk.api.models.objects.FavoriteModifier;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.TimedEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MenuUtil {

    /**
     * The time string must carry a yyyy-MM-dd date in its first ten characters and HH:mm starting
     * at index 11. SimpleDateFormat ignores trailing text, so seconds and the remainder of the
     * string are not read. Any parse failure or null value leaves the result false.
     */
    public static boolean isItemAvailable(TimedEvent timedEvent, String time) {
        boolean showItem = false;

        Calendar calendar = Calendar.getInstance();
        // 7 is Calendar.DAY_OF_WEEK. The schedule entry follows the device's current weekday, not
        // the weekday in the time argument.
        int day = calendar.get(7) -1;

        TimedEvent.Event days = timedEvent.getEventMap().get(day);
        if (days != null) {
            try {
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                // Event hours are read as GMT+0 and the selected time as GMT+3, so the selected
                // clock time is compared three hours earlier; for example, a selected 14:00 equals
                // an event start of 11:00.
                formatter2.setTimeZone(TimeZone.getTimeZone("GMT+0"));

                SimpleDateFormat formatter3 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                formatter3.setTimeZone(TimeZone.getTimeZone("GMT+3"));


                Date startDate = formatter1.parse(timedEvent.getFromDate());
                Date endDate = formatter1.parse(timedEvent.getToDate());

                Date selectedDate = formatter1.parse(time.substring(0, time.length() - 3));

                Date startTime = formatter2.parse(days.getFrom());
                Date endTime = formatter2.parse(days.getTo());
                Date selectedTime = formatter3.parse(time.substring(11));

                // The date must fall inside the event's range, ends included, or the result stays
                // false. An active event with the time inside its range, ends included, gives
                // true. An inactive event gives false. An active event outside that range gives
                // true only when the window crosses midnight: for example, 22:00 to 02:00 matches
                // 23:00 and 01:00 but not 12:00.
                if (selectedDate != null && selectedTime != null)
                    if (selectedDate.equals(startDate) || selectedDate.equals(endDate) || (selectedDate.after(startDate) && selectedDate.before(endDate)))
                        if ((timedEvent.getIsActive() == 1 && (selectedTime.equals(startTime) || selectedTime.equals(endTime) || (selectedTime.after(startTime) && selectedTime.before(endTime))))) {
                            showItem = true;
                        } else if (timedEvent.getIsActive() != 1) {
                            showItem = false;
                        } else showItem = startTime.after(endTime) && (selectedTime.after(startTime) || selectedTime.before(endTime));

            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

        return showItem;
    }

    /**
     * The application id is parsed to an int and back, so "007" matches "7" in the list. An empty
     * list, a null list or a non-numeric id all give false.
     */
    public static boolean isExcluded(List<String> list) {
        boolean hide = false;
        try {
            if (list.size() > 0) {
                hide = list.contains(String.valueOf(Integer.parseInt(CacheUtil.getInstance().getApplication().getId())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hide;
    }
    /**
     * Returns the translated template with (a), (b), (x) and (y) replaced by the start date, end
     * date, start time and end time. With no schedule entry for today, the bare
     * "time_event_available" translation is returned.
     */
    public static String getTimedEventError(TimedEvent timedEvent) {

        String res = CacheUtil.getInstance().getTranslations("time_event_available");
        Calendar calendar = Calendar.getInstance();

        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        TimedEvent.Event days = timedEvent.getEventMap().get(day);
        if (days != null) {

            String timedEventDateStart = timedEvent.getFromDate();
            String timedEventDateEnd = timedEvent.getToDate();
            String timedEventTimeStart = days.getFrom();
            String timedEventTimeEnd = days.getTo();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            // Hours are parsed as GMT+0 and later formatted in the device zone, so "11:00" appears
            // as "2:00 PM" on a device at GMT+3.
            timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

            try {

                Date startDate = dateFormat.parse(timedEventDateStart);
                Date endDate = dateFormat.parse(timedEventDateEnd);

                Date startTime = timeFormat.parse(timedEventTimeStart);
                Date endTime = timeFormat.parse(timedEventTimeEnd);


                SimpleDateFormat dateFormatNew = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                SimpleDateFormat timeFormatNew = new SimpleDateFormat("h:mm a", Locale.ENGLISH);
                timeFormatNew.setTimeZone(TimeZone.getDefault());

                timedEventDateStart = dateFormatNew.format(startDate);
                timedEventDateEnd = dateFormatNew.format(endDate);
                timedEventTimeStart = timeFormatNew.format(startTime);
                timedEventTimeEnd = timeFormatNew.format(endTime);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            timedEventDateStart = String.format(Locale.getDefault(), "%s", timedEventDateStart);
            timedEventDateEnd = String.format(Locale.getDefault(), "%s", timedEventDateEnd);
            timedEventTimeStart = String.format(Locale.getDefault(), "%s", timedEventTimeStart);
            timedEventTimeEnd = String.format(Locale.getDefault(), "%s", timedEventTimeEnd);

            // Dates are always passed to StringUtil.localize; times only when the language is not
            // English.
            timedEventDateStart = StringUtil.localize(timedEventDateStart);
            timedEventDateEnd = StringUtil.localize(timedEventDateEnd);

            if(!LocaleUtil.getInstance().isEnglish()) {
                // The AM and PM markers are replaced with the translated "am" and "pm" strings
                // before and after localizing.
                timedEventTimeStart = StringUtil.localize(StringUtil.localize(timedEventTimeStart).replace("AM", CacheUtil.getInstance().getTranslations("am"))).replace("PM", CacheUtil.getInstance().getTranslations("pm"));
                timedEventTimeEnd = StringUtil.localize(StringUtil.localize(timedEventTimeEnd).replace("AM", CacheUtil.getInstance().getTranslations("am"))).replace("PM", CacheUtil.getInstance().getTranslations("pm"));
            }

            // Active events use the available template; inactive events use the unavailable
            // template, falling back to the built-in English text.
            res = timedEvent.getIsActive() == 1
                    ? CacheUtil.getInstance().getTranslations("time_event_available").replace("(a)",timedEventDateStart).replace("(b)", timedEventDateEnd).replace("(x)", timedEventTimeStart).replace("(y)", timedEventTimeEnd)
                    : CacheUtil.getInstance().getTranslations("time_event_unavailable", "Sorry, this item is not available from (a) to (b) during these hours only (x) to (y)").replace("(a)",timedEventDateStart).replace("(b)", timedEventDateEnd).replace("(x)", timedEventTimeStart).replace("(y)", timedEventTimeEnd);

        }

        return res;
    }

    /**
     * Builds a MenuItem with quantity 1 from a favorite, adding one ModifierItem per favorite
     * modifier and one Ingredient per favorite ingredient, with numeric ids converted to strings.
     */
    public static MenuItem getFavoriteMenuItem(Favorite favorite){
        MenuItem menuItem = new MenuItem();
        menuItem.setId(favorite.getAttributes().getItemId());
        menuItem.getAttributes().setName(favorite.getAttributes().getName());
        menuItem.getAttributes().setImage(favorite.getAttributes().getImageUri());
        menuItem.getAttributes().setPrice(favorite.getAttributes().getPrice());
        menuItem.getAttributes().setQuantity(1);

        for (FavoriteModifier favoriteModifier: favorite.getAttributes().getModifiers()) {
            ModifierItem modifierItem = new ModifierItem();
            modifierItem.setId(String.valueOf(favoriteModifier.getId()));
            modifierItem.getAttributes().setName(favoriteModifier.getName());
            modifierItem.getAttributes().setPrice(favoriteModifier.getPrice());
            modifierItem.getAttributes().setQuantity(favoriteModifier.getQuantity());
            List<ModifierItem> mi;
            // Each addition copies the current list into a new ArrayList and sets it back. The
            // list returned by getModifierItems must not be null, because copying null throws.
            mi = new ArrayList<>(menuItem.getModifierItems());
            mi.add(modifierItem);
            menuItem.setModifierItems(mi);
        }

        for (FavoriteIngredients favoriteIngredient: favorite.getAttributes().getIngredientsList()) {
            Ingredient ingredient = new Ingredient();
            ingredient.setId(String.valueOf(favoriteIngredient.getIngredientId()));
            ingredient.getAttributes().setName(favoriteIngredient.getName());
            ingredient.getAttributes().setPrice(favoriteIngredient.getPrice());
            ingredient.getAttributes().setQuantity(favoriteIngredient.getQuantity());
            List<Ingredient> ig;
            // The same copy-and-replace step as for modifiers; getIngredients must also return a
            // non-null list.
            ig = new ArrayList<>(menuItem.getIngredients());
            ig.add(ingredient);
            menuItem.setIngredients(ig);
        }
        return menuItem;
    }
}
