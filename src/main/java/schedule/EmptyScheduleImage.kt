package schedule

import androidx.annotation.DrawableRes
import com.jaldavan.aquavast.R
import app.nintendo.model.CharacterType

/**
 * The picture that the home screen's schedule shows on a day without events. Each IP has its own
 * set; ReminderRepository picks one per day and keeps its [key] in the preferences
 * (RandomEmptyScheduleImageId) so that the same picture stays for the rest of that day.
 */
data class EmptyScheduleImage(
    val key: String,
    @DrawableRes val drawableRes: Int,
) {
    companion object {
        /** Shown when the IP has no picture of its own. */
        val NOT_FOUND = EmptyScheduleImage("not_found", R.drawable.empty_schedule_none)

        /** The pictures of each IP, under keys that stay the same between app versions. */
        val byType: Map<CharacterType, List<EmptyScheduleImage>> = mapOf(
            CharacterType.NONE to listOf(EmptyScheduleImage("none_01", R.drawable.empty_schedule_none)),
            CharacterType.MARIO to listOf(EmptyScheduleImage("mario_01", R.drawable.empty_schedule_mario)),
            CharacterType.ZELDA to listOf(EmptyScheduleImage("zelda_01", R.drawable.empty_schedule_zelda)),
            CharacterType.PIKMIN to listOf(EmptyScheduleImage("pikmin_01", R.drawable.empty_schedule_pikmin)),
            CharacterType.ANIMAL to listOf(EmptyScheduleImage("animal_01", R.drawable.empty_schedule_animal)),
            CharacterType.SPLATOON to listOf(EmptyScheduleImage("splatoon_01", R.drawable.empty_schedule_splatoon)),
            CharacterType.KIRBY to listOf(EmptyScheduleImage("kirby_01", R.drawable.empty_schedule_kirby)),
            CharacterType.DONKEY to listOf(EmptyScheduleImage("donkey_01", R.drawable.empty_schedule_donkey)),
        )
    }
}
