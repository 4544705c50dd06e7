/*
 * Models two kinds of schedule entries, official events and user calendar events, behind one
 * sealed interface. Each kind has its own hand-written Android Parcel layout and its own
 * kotlinx.serialization serializer. Schedule.serializer() wraps the two subclass serializers in a
 * sealed-class serializer, so a Schedule can be encoded and decoded without knowing its concrete
 * type. Each subclass serializer reads elements by descriptor index, records every decoded index
 * in a bitmask, and rejects input that lacks a required element before it calls the constructor.
 * The date predicates share private extension helpers at the end of the file, which compare
 * instants against the first instant and the last nanosecond of a local date in a given zone; the
 * file-level opt-in permits the library's internal API used for the sealed serializer and
 * throwMissingFieldException.
 */
@file:OptIn(InternalSerializationApi::class)

package schedule

import app.serializers.InstantSerializer
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationException
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import schedule.DescriptionSegment as ScheduleDescriptionSegment

/**
 * Extends Parcelable, so every implementation supplies its own writeToParcel and a CREATOR in its
 * companion; the date predicates below are implemented per subclass on top of the shared helpers
 * at the end of the file.
 */
sealed interface Schedule : Parcelable {
	val id: String
	val scheduleType: ScheduleType
	val startedAt: Instant
	val endedAt: Instant
	val isUndefinedEndedAt: Boolean
	val isAllDay: Boolean
	val name: String
	val isHidden: Boolean
	val notificationSetting: ScheduleNotificationSetting

	val isEditable: Boolean
	val categoryLabel: String?

	fun isOtherOn(date: LocalDate, zoneId: ZoneId): Boolean
	/**
	 * Both implementations compare strictly, so a target equal to endedAt is not after it.
	 */
	fun isAfterEndedAt(targetInstant: Instant): Boolean
	fun isOccurringOn(date: LocalDate, zoneId: ZoneId): Boolean
	/**
	 * Both implementations compare inclusively, so a target equal to startedAt counts as started;
	 * together with the strict isAfterEndedAt, the closed range from startedAt to endedAt counts
	 * as started and not yet ended.
	 */
	fun hasStartedBy(targetInstant: Instant): Boolean
	fun isSpanningDay(date: LocalDate, zoneId: ZoneId): Boolean
	fun isInactiveOn(date: LocalDate, zoneId: ZoneId): Boolean
	fun isPinnedOn(date: LocalDate, zoneId: ZoneId): Boolean

	companion object {
		/**
		 * Builds a new SealedClassSerializer on each call. The encoded form carries the subclass
		 * descriptor's serial name, and that name selects OfficialEventSerializer or
		 * UserCalendarEventSerializer when decoding. The subclasses array and the serializers
		 * array are paired by position, so a new subclass needs an entry at the same position in
		 * both.
		 */
		fun serializer(): KSerializer<Schedule> = SealedClassSerializer(
			serialName = "com.jaldavan.aquavast.core.model.schedule.Schedule",
			baseClass = Schedule::class,
			subclasses = arrayOf(
				OfficialEvent::class,
				UserCalendarEvent::class
			),
			subclassSerializers = arrayOf(
				OfficialEvent.serializer(),
				UserCalendarEvent.serializer()
			)
		)
	}

	data class OfficialEvent(
		override val id: String,
		override val scheduleType: ScheduleType,
		override val startedAt: Instant,
		override val endedAt: Instant,
		override val isUndefinedEndedAt: Boolean,
		override val isAllDay: Boolean,
		override val name: String,
		override val isHidden: Boolean,
		override val notificationSetting: ScheduleNotificationSetting,
		override val categoryLabel: String?,
		val iconUrl: String,
		val linkContentId: String,
		val linkSpotId: String?,
		val isHomeDisplayable: Boolean,
		val isOther: Boolean,
		val largeCategory: String,
		val nintendoMusicUrl: String?,
		val descriptionSegments: List<ScheduleDescriptionSegment>,
	) : Schedule {
		/**
		 * Lets callers omit scheduleType and fixes it to ScheduleType.Official, the same value the
		 * deserializer falls back to when that element is absent.
		 */
		constructor(
			id: String,
			startedAt: Instant,
			endedAt: Instant,
			isUndefinedEndedAt: Boolean,
			isAllDay: Boolean,
			name: String,
			isHidden: Boolean,
			notificationSetting: ScheduleNotificationSetting,
			categoryLabel: String?,
			iconUrl: String,
			linkContentId: String,
			linkSpotId: String?,
			isHomeDisplayable: Boolean,
			isOther: Boolean,
			largeCategory: String,
			nintendoMusicUrl: String?,
			descriptionSegments: List<ScheduleDescriptionSegment>,
		) : this(
			id = id,
			scheduleType = ScheduleType.Official,
			startedAt = startedAt,
			endedAt = endedAt,
			isUndefinedEndedAt = isUndefinedEndedAt,
			isAllDay = isAllDay,
			name = name,
			isHidden = isHidden,
			notificationSetting = notificationSetting,
			categoryLabel = categoryLabel,
			iconUrl = iconUrl,
			linkContentId = linkContentId,
			linkSpotId = linkSpotId,
			isHomeDisplayable = isHomeDisplayable,
			isOther = isOther,
			largeCategory = largeCategory,
			nintendoMusicUrl = nintendoMusicUrl,
			descriptionSegments = descriptionSegments,
		)

		/**
		 * Official events are editable in every case, whereas user calendar events carry
		 * isEditable as a stored field.
		 */
		override val isEditable: Boolean
			get() = true

		/**
		 * Returns the stored flag, so date and zoneId play no part in the result.
		 */
		override fun isOtherOn(date: LocalDate, zoneId: ZoneId): Boolean = isOther

		override fun isAfterEndedAt(targetInstant: Instant): Boolean = targetInstant > endedAt

		override fun isOccurringOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// Through the shared helper this is true when isAllDay is set (for any date passed
			// in), when the event covers the whole date, or when the event starts exactly at the
			// date's first instant and has an undefined end.
			return isOfficialOccurringOn(date, zoneId)
		}

		override fun hasStartedBy(targetInstant: Instant): Boolean = targetInstant >= startedAt

		/**
		 * True only when the event starts strictly before the date's first instant and ends
		 * strictly after its last nanosecond.
		 */
		override fun isSpanningDay(date: LocalDate, zoneId: ZoneId): Boolean =
			spansDay(date, zoneId)

		override fun isInactiveOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// True when the event neither occurs on the date under the rules above nor carries the
			// isOther flag.
			return !isOccurringOn(date, zoneId) && !isOtherOn(date, zoneId)
		}

		override fun isPinnedOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// The shared helper returns false for every OfficialEvent, so an official event is
			// never pinned on any date.
			return isUserOccurringOn(date, zoneId)
		}

		// The large category prints in the form of its wrapper type
		override fun toString(): String =
			"OfficialEvent(id=$id, scheduleType=$scheduleType, startedAt=$startedAt, endedAt=$endedAt, " +
				"isUndefinedEndedAt=$isUndefinedEndedAt, isAllDay=$isAllDay, name=$name, isHidden=$isHidden, " +
				"notificationSetting=$notificationSetting, categoryLabel=$categoryLabel, iconUrl=$iconUrl, " +
				"linkContentId=$linkContentId, linkSpotId=$linkSpotId, isHomeDisplayable=$isHomeDisplayable, " +
				"isOther=$isOther, largeCategory=OfficialEventLargeCategory(name=$largeCategory), " +
				"nintendoMusicUrl=$nintendoMusicUrl, descriptionSegments=$descriptionSegments)"

		/**
		 * Returns 0 because no file descriptors are written into the Parcel.
		 */
		override fun describeContents(): Int = 0

		/**
		 * The order of the writes below is the Parcel layout. createFromParcel must read the
		 * fields in the same order with matching encodings, or every later field is misread.
		 * Booleans are stored as 1 or 0 and read back as non-zero.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(id)
			// writeParcelable puts the class name before the content, which is why the reader
			// passes a class loader to readParcelable.
			dest.writeParcelable(scheduleType, flags)
			// Both instants go through Java serialization, and the reader casts the result back to
			// Instant.
			dest.writeSerializable(startedAt)
			dest.writeSerializable(endedAt)
			dest.writeInt(if (isUndefinedEndedAt) 1 else 0)
			dest.writeInt(if (isAllDay) 1 else 0)
			dest.writeString(name)
			dest.writeInt(if (isHidden) 1 else 0)
			// Written inline with no class-name header, so the reader calls the type's creator
			// directly instead of using readParcelable.
			notificationSetting.writeToParcel(dest, flags)
			// Nullable: writeString accepts null and readString returns it, which is why the
			// reader applies no !! to this field, linkSpotId or nintendoMusicUrl.
			dest.writeString(categoryLabel)
			dest.writeString(iconUrl)
			dest.writeString(linkContentId)
			dest.writeString(linkSpotId)
			dest.writeInt(if (isHomeDisplayable) 1 else 0)
			dest.writeInt(if (isOther) 1 else 0)
			dest.writeString(largeCategory)
			dest.writeString(nintendoMusicUrl)
			// The count goes first so the reader knows how many segments follow; an empty list
			// writes only 0.
			dest.writeInt(descriptionSegments.size)
			descriptionSegments.forEach { dest.writeParcelable(it, flags) }
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<OfficialEvent> = object : Parcelable.Creator<OfficialEvent> {
				// Each !! throws a NullPointerException if the Parcel holds null where the event
				// needs a value, so no partially filled event is built.
				override fun createFromParcel(parcel: Parcel): OfficialEvent {
					// The suppression covers the readParcelable and readSerializable overloads
					// without a class argument, which newer Android APIs deprecate.
					@Suppress("DEPRECATION")
					return OfficialEvent(
						id = parcel.readString()!!,
						scheduleType = parcel.readParcelable(OfficialEvent::class.java.classLoader)!!,
						startedAt = parcel.readSerializable() as Instant,
						endedAt = parcel.readSerializable() as Instant,
						isUndefinedEndedAt = parcel.readInt() != 0,
						isAllDay = parcel.readInt() != 0,
						name = parcel.readString()!!,
						isHidden = parcel.readInt() != 0,
						notificationSetting = parcelableCreator<ScheduleNotificationSetting>().createFromParcel(parcel),
						categoryLabel = parcel.readString(),
						iconUrl = parcel.readString()!!,
						linkContentId = parcel.readString()!!,
						linkSpotId = parcel.readString(),
						isHomeDisplayable = parcel.readInt() != 0,
						isOther = parcel.readInt() != 0,
						largeCategory = OfficialEventLargeCategory.CREATOR.createFromParcel(parcel).name,
						nintendoMusicUrl = parcel.readString(),
						descriptionSegments = List(parcel.readInt()) {
							// Reads exactly the number of segments read just before; each segment
							// carries the class name that writeParcelable wrote, resolved with
							// this class's loader.
							parcel.readParcelable(OfficialEvent::class.java.classLoader)!!
						},
					)
				}

				// Returns an array of nulls of the requested size.
				override fun newArray(size: Int): Array<OfficialEvent?> = arrayOfNulls(size)
			}

			/**
			 * Exposes the private singleton, so Schedule.serializer() and direct callers use the
			 * same instance.
			 */
			fun serializer(): KSerializer<OfficialEvent> = OfficialEventSerializer

			private object OfficialEventSerializer : KSerializer<OfficialEvent> {
				/**
				 * Element order here fixes indices 0 to 17, which serialize, deserialize and the
				 * required-element mask all use; inserting or reordering an element shifts those
				 * indices in all three places.
				 */
				override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jaldavan.aquavast.core.model.schedule.Schedule.OfficialEvent") {
					element("id", String.serializer().descriptor)
					// Optional because scheduleType has a default: it is encoded only when the
					// format asks for defaults or when the value is not Official, and decoding
					// falls back to Official.
					element("scheduleType", ScheduleType.serializer().descriptor, isOptional = true)
					element("startedAt", InstantSerializer.descriptor)
					element("endedAt", InstantSerializer.descriptor)
					element("isUndefinedEndedAt", Boolean.serializer().descriptor)
					element("isAllDay", Boolean.serializer().descriptor)
					element("name", String.serializer().descriptor)
					element("isHidden", Boolean.serializer().descriptor)
					element("notificationSetting", ScheduleNotificationSetting.serializer().descriptor)
					element("categoryLabel", String.serializer().descriptor.nullable)
					element("iconUrl", String.serializer().descriptor)
					element("linkContentId", String.serializer().descriptor)
					element("linkSpotId", String.serializer().descriptor.nullable)
					element("isHomeDisplayable", Boolean.serializer().descriptor)
					element("isOther", Boolean.serializer().descriptor)
					// Uses the wrapper type's descriptor, so the wire form is that of
					// OfficialEventLargeCategory while the model keeps only the name string.
					element("largeCategory", OfficialEventLargeCategory.serializer().descriptor)
					element("nintendoMusicUrl", String.serializer().descriptor.nullable)
					// Uses the file-level list serializer, so the descriptor, serialize and
					// deserialize all share one instance.
					element("descriptionSegments", descriptionSegmentsSerializer.descriptor)
				}

				override fun serialize(encoder: Encoder, value: OfficialEvent) {
					encoder.beginStructure(descriptor).apply {
						encodeStringElement(descriptor, 0, value.id)
						// shouldEncodeElementDefault reflects the format's settings, such as
						// encodeDefaults in Json. For example, an Official event with defaults
						// turned off omits this element, while any other ScheduleType is always
						// written.
						if (shouldEncodeElementDefault(descriptor, 1) || value.scheduleType != ScheduleType.Official) {
							encodeSerializableElement(descriptor, 1, ScheduleType.serializer(), value.scheduleType)
						}
						encodeSerializableElement(descriptor, 2, InstantSerializer, value.startedAt)
						encodeSerializableElement(descriptor, 3, InstantSerializer, value.endedAt)
						encodeBooleanElement(descriptor, 4, value.isUndefinedEndedAt)
						encodeBooleanElement(descriptor, 5, value.isAllDay)
						encodeStringElement(descriptor, 6, value.name)
						encodeBooleanElement(descriptor, 7, value.isHidden)
						encodeSerializableElement(descriptor, 8, ScheduleNotificationSetting.serializer(), value.notificationSetting)
						encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.categoryLabel)
						encodeStringElement(descriptor, 10, value.iconUrl)
						encodeStringElement(descriptor, 11, value.linkContentId)
						encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.linkSpotId)
						encodeBooleanElement(descriptor, 13, value.isHomeDisplayable)
						encodeBooleanElement(descriptor, 14, value.isOther)
						// Wraps the stored string so the value is encoded in the wrapper's form
						// declared in the descriptor.
						encodeSerializableElement(descriptor, 15, OfficialEventLargeCategory.serializer(), OfficialEventLargeCategory(value.largeCategory))
						encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.nintendoMusicUrl)
						encodeSerializableElement(descriptor, 17, descriptionSegmentsSerializer, value.descriptionSegments)
						endStructure(descriptor)
					}
				}

				/**
				 * Elements may arrive in whatever order the format yields. Each index fills its
				 * own nullable variable and sets bit (1 shl index) in seen, so the
				 * required-element check works regardless of order.
				 */
				override fun deserialize(decoder: Decoder): OfficialEvent {
					return decoder.beginStructure(descriptor).run {
						var seen = 0
						var id: String? = null
						var scheduleType: ScheduleType? = null
						var startedAt: Instant? = null
						var endedAt: Instant? = null
						var isUndefinedEndedAt: Boolean? = null
						var isAllDay: Boolean? = null
						var name: String? = null
						var isHidden: Boolean? = null
						var notificationSetting: ScheduleNotificationSetting? = null
						var categoryLabel: String? = null
						var iconUrl: String? = null
						var linkContentId: String? = null
						var linkSpotId: String? = null
						var isHomeDisplayable: Boolean? = null
						var isOther: Boolean? = null
						var largeCategory: OfficialEventLargeCategory? = null
						var nintendoMusicUrl: String? = null
						var descriptionSegments: List<ScheduleDescriptionSegment>? = null

						while (true) {
							val index = decodeElementIndex(descriptor)
							when (index) {
								// The loop ends here before the shift below, so DECODE_DONE never
								// reaches the bitmask.
								CompositeDecoder.DECODE_DONE -> break
								0 -> id = decodeStringElement(descriptor, 0)
								1 -> scheduleType = decodeSerializableElement(descriptor, 1, ScheduleType.serializer(), scheduleType)
								2 -> startedAt = decodeSerializableElement(descriptor, 2, InstantSerializer, startedAt)
								3 -> endedAt = decodeSerializableElement(descriptor, 3, InstantSerializer, endedAt)
								4 -> isUndefinedEndedAt = decodeBooleanElement(descriptor, 4)
								5 -> isAllDay = decodeBooleanElement(descriptor, 5)
								6 -> name = decodeStringElement(descriptor, 6)
								7 -> isHidden = decodeBooleanElement(descriptor, 7)
								8 -> notificationSetting = decodeSerializableElement(
									descriptor,
									8,
									ScheduleNotificationSetting.serializer(),
									notificationSetting
								)
								9 -> categoryLabel = decodeNullableSerializableElement(descriptor, 9, String.serializer(), categoryLabel)
								10 -> iconUrl = decodeStringElement(descriptor, 10)
								11 -> linkContentId = decodeStringElement(descriptor, 11)
								12 -> linkSpotId = decodeNullableSerializableElement(descriptor, 12, String.serializer(), linkSpotId)
								13 -> isHomeDisplayable = decodeBooleanElement(descriptor, 13)
								14 -> isOther = decodeBooleanElement(descriptor, 14)
								15 -> largeCategory = decodeSerializableElement(descriptor, 15, OfficialEventLargeCategory.serializer(), largeCategory)
								16 -> nintendoMusicUrl = decodeNullableSerializableElement(descriptor, 16, String.serializer(), nintendoMusicUrl)
								17 -> descriptionSegments = decodeSerializableElement(descriptor, 17, descriptionSegmentsSerializer, descriptionSegments)
								else -> throw SerializationException("An unknown field for index $index")
							}
							// Reached only for indices 0 to 17, because any other index,
							// CompositeDecoder.UNKNOWN_NAME included, throws in the else branch. A
							// repeated index leaves its bit set, and the later value replaces the
							// earlier one.
							seen = seen or (1 shl index)
						}
						endStructure(descriptor)

						// Every element except scheduleType has to be present
						if ((seen and 0x3fffd) != 0x3fffd) {
							// 0x3ffff has one bit for each of the 18 indices 0 to 17, and clearing
							// bit 1 (scheduleType) gives 0x3fffd. For example, if iconUrl (index
							// 10) is missing, bit 0x400 stays clear and the library's exception
							// names the missing element from the descriptor.
							throwMissingFieldException(seen, 0x3fffd, descriptor)
						}

						// After the mask check, each !! refers to an element the loop assigned.
						// The nullable elements categoryLabel, linkSpotId and nintendoMusicUrl
						// keep whatever the input gave, including null.
						OfficialEvent(
							id = id!!,
							scheduleType = scheduleType ?: ScheduleType.Official,
							startedAt = startedAt!!,
							endedAt = endedAt!!,
							isUndefinedEndedAt = isUndefinedEndedAt!!,
							isAllDay = isAllDay!!,
							name = name!!,
							isHidden = isHidden!!,
							notificationSetting = notificationSetting!!,
							categoryLabel = categoryLabel,
							iconUrl = iconUrl!!,
							linkContentId = linkContentId!!,
							linkSpotId = linkSpotId,
							isHomeDisplayable = isHomeDisplayable!!,
							isOther = isOther!!,
							largeCategory = largeCategory!!.name,
							nintendoMusicUrl = nintendoMusicUrl,
							descriptionSegments = descriptionSegments!!,
						)
					}
				}
			}
		}
	}

	/**
	 * Unlike OfficialEvent, this type computes scheduleType, isHidden and notificationSetting from
	 * other fields instead of storing them, so none of the three appear in its Parcel layout or
	 * its serialized form. The raw instants are stored separately from startedAt and endedAt.
	 */
	data class UserCalendarEvent(
		override val id: String,
		override val startedAt: Instant,
		override val endedAt: Instant,
		override val isUndefinedEndedAt: Boolean,
		override val isAllDay: Boolean,
		override val name: String,
		override val categoryLabel: String?,
		val description: String,
		val calendarId: String,
		val eventId: String,
		val notifications: List<UserCalendarEventNotification>,
		val icon: UserCalendarEventIcon?,
		val isRecurrence: Boolean,
		override val isEditable: Boolean,
		val rRule: String,
		val rawStartedAt: Instant,
		val rawEndedAt: Instant,
	) : Parcelable, Schedule {
		/**
		 * Built anew on every read from the current startedAt, endedAt and eventId. For example, a
		 * startedAt one second after the epoch gives a startAtMills of 1000.
		 */
		override val scheduleType: ScheduleType
			get() = ScheduleType.UserCalendar(
				startAtMills = startedAt.toEpochMilli(),
				endAtMills = endedAt.toEpochMilli(),
				eventId = UserCalendarEventId(eventId),
			)

		/**
		 * A user calendar event is never hidden.
		 */
		override val isHidden: Boolean
			get() = false

		/**
		 * Returns false for every date and zone.
		 */
		override fun isOtherOn(date: LocalDate, zoneId: ZoneId): Boolean = false

		override fun isAfterEndedAt(targetInstant: Instant): Boolean = targetInstant > endedAt

		override val notificationSetting: ScheduleNotificationSetting
			get() {
				// No notifications means a disabled setting. Otherwise only the first entry
				// counts: notifications of 10 and 30 minutes give enabledWithMinutes(10).
				if (notifications.isEmpty()) return ScheduleNotificationSetting.disabled()
				return ScheduleNotificationSetting.enabledWithMinutes(
					notificationMinutes = notifications.first().minutes,
				)
			}

		override fun isOccurringOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// The shared helper's branch for this type returns false, so this result does not
			// depend on date or zone, and isInactiveOn below is therefore true for every date.
			return isOfficialOccurringOn(date, zoneId)
		}

		override fun hasStartedBy(targetInstant: Instant): Boolean =
			targetInstant >= startedAt

		/**
		 * Same strict whole-day test as for official events, shared through spansDay.
		 */
		override fun isSpanningDay(date: LocalDate, zoneId: ZoneId): Boolean =
			spansDay(date, zoneId)

		override fun isInactiveOn(date: LocalDate, zoneId: ZoneId): Boolean {
			return !isOccurringOn(date, zoneId) && !isOtherOn(date, zoneId)
		}

		override fun isPinnedOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// For this type the helper returns isAllDay or whether the event covers the whole
			// date; isAllDay alone makes this true for every date passed in.
			return isUserOccurringOn(date, zoneId)
		}

		/**
		 * Tests whether the event overlaps the local date: it must start no later than the date's
		 * last nanosecond and end strictly after its first instant.
		 */
		fun occursOn(date: LocalDate, zoneId: ZoneId): Boolean {
			// atStartOfDay(zoneId) returns the first valid local time when the zone skips
			// midnight; endOfDay is 23:59:59.999999999 local time.
			val startOfDay = date.atStartOfDay(zoneId).toInstant()
			val endOfDay = date.atTime(LocalTime.MAX).atZone(zoneId).toInstant()
			// The first clause admits an event that starts at midnight even when it has no length:
			// with startedAt equal to endedAt equal to startOfDay, the overlap test fails but the
			// equality matches. An event that ends exactly at startOfDay does not count for this
			// date.
			return startedAt == startOfDay ||
				(startedAt <= endOfDay && endedAt > startOfDay)
		}

		// The event id prints in the form of its wrapper type
		override fun toString(): String =
			"UserCalendarEvent(id=$id, startedAt=$startedAt, endedAt=$endedAt, " +
				"isUndefinedEndedAt=$isUndefinedEndedAt, isAllDay=$isAllDay, name=$name, " +
				"categoryLabel=$categoryLabel, description=$description, calendarId=$calendarId, " +
				"eventId=${UserCalendarEventId(eventId)}, notifications=$notifications, icon=$icon, " +
				"isRecurrence=$isRecurrence, isEditable=$isEditable, rRule=$rRule, " +
				"rawStartedAt=$rawStartedAt, rawEndedAt=$rawEndedAt)"

		override fun describeContents(): Int = 0

		/**
		 * No scheduleType is written because it is derived. The write order here must match the
		 * read order in createFromParcel field for field.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(id)
			dest.writeSerializable(startedAt)
			dest.writeSerializable(endedAt)
			dest.writeInt(if (isUndefinedEndedAt) 1 else 0)
			dest.writeInt(if (isAllDay) 1 else 0)
			dest.writeString(name)
			dest.writeString(categoryLabel)
			dest.writeString(description)
			dest.writeString(calendarId)
			dest.writeString(eventId)
			dest.writeInt(notifications.size)
			// The count goes first, and each notification is written inline with no class-name
			// header, so the reader builds each one with the type's creator.
			notifications.forEach { it.writeToParcel(dest, flags) }
			// icon may be null; writeParcelable writes a null marker for it, and readParcelable
			// returns null in that case.
			dest.writeParcelable(icon, flags)
			dest.writeInt(if (isRecurrence) 1 else 0)
			dest.writeInt(if (isEditable) 1 else 0)
			dest.writeString(rRule)
			// The raw instants are parceled alongside startedAt and endedAt, so both pairs survive
			// the round trip.
			dest.writeSerializable(rawStartedAt)
			dest.writeSerializable(rawEndedAt)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<UserCalendarEvent> = object : Parcelable.Creator<UserCalendarEvent> {
				// Reads fields in the write order above; a null at a !! throws
				// NullPointerException.
				override fun createFromParcel(parcel: Parcel): UserCalendarEvent {
					@Suppress("DEPRECATION")
					return UserCalendarEvent(
						id = parcel.readString()!!,
						startedAt = parcel.readSerializable() as Instant,
						endedAt = parcel.readSerializable() as Instant,
						isUndefinedEndedAt = parcel.readInt() != 0,
						isAllDay = parcel.readInt() != 0,
						name = parcel.readString()!!,
						categoryLabel = parcel.readString(),
						description = parcel.readString()!!,
						calendarId = parcel.readString()!!,
						eventId = parcelableCreator<UserCalendarEventId>().createFromParcel(parcel).value,
						notifications = List(parcel.readInt()) {
							// Runs once for each notification in the count read just before.
							parcelableCreator<UserCalendarEventNotification>().createFromParcel(parcel)
						},
						icon = parcel.readParcelable(UserCalendarEvent::class.java.classLoader),
						isRecurrence = parcel.readInt() != 0,
						isEditable = parcel.readInt() != 0,
						rRule = parcel.readString()!!,
						rawStartedAt = parcel.readSerializable() as Instant,
						rawEndedAt = parcel.readSerializable() as Instant,
					)
				}

				// Returns an array of nulls of the requested size.
				override fun newArray(size: Int): Array<UserCalendarEvent?> = arrayOfNulls(size)
			}

			fun serializer(): KSerializer<UserCalendarEvent> = UserCalendarEventSerializer

			private object UserCalendarEventSerializer : KSerializer<UserCalendarEvent> {
				/**
				 * Declared before descriptor because the descriptor's initializer reads these two
				 * properties. Object properties initialize top to bottom, so moving them below
				 * descriptor would leave them null at that point.
				 */
				private val notificationsSerializer = ListSerializer(UserCalendarEventNotification.serializer())
				private val iconSerializer = UserCalendarEventIcon.serializer()

				override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jaldavan.aquavast.core.model.schedule.Schedule.UserCalendarEvent") {
					element("id", String.serializer().descriptor)
					element("startedAt", InstantSerializer.descriptor)
					element("endedAt", InstantSerializer.descriptor)
					// Indices 3, 6, 10 and 11 are optional. Each is left out on encode when it
					// equals its default (false, null, an empty list and null) unless the format
					// asks for defaults, and decoding restores the same default.
					element("isUndefinedEndedAt", Boolean.serializer().descriptor, isOptional = true)
					element("isAllDay", Boolean.serializer().descriptor)
					element("name", String.serializer().descriptor)
					element("categoryLabel", String.serializer().descriptor.nullable, isOptional = true)
					element("description", String.serializer().descriptor)
					element("calendarId", String.serializer().descriptor)
					// The model stores a plain string, which is wrapped in UserCalendarEventId for
					// encoding and unwrapped with value when decoding.
					element("eventId", UserCalendarEventId.serializer().descriptor)
					element("notifications", notificationsSerializer.descriptor, isOptional = true)
					element("icon", iconSerializer.descriptor.nullable, isOptional = true)
					element("isRecurrence", Boolean.serializer().descriptor)
					element("isEditable", Boolean.serializer().descriptor)
					element("rRule", String.serializer().descriptor)
					element("rawStartedAt", InstantSerializer.descriptor)
					element("rawEndedAt", InstantSerializer.descriptor)
				}

				override fun serialize(encoder: Encoder, value: UserCalendarEvent) {
					encoder.beginStructure(descriptor).apply {
						encodeStringElement(descriptor, 0, value.id)
						encodeSerializableElement(descriptor, 1, InstantSerializer, value.startedAt)
						encodeSerializableElement(descriptor, 2, InstantSerializer, value.endedAt)
						if (shouldEncodeElementDefault(descriptor, 3) || value.isUndefinedEndedAt) {
							encodeBooleanElement(descriptor, 3, value.isUndefinedEndedAt)
						}
						encodeBooleanElement(descriptor, 4, value.isAllDay)
						encodeStringElement(descriptor, 5, value.name)
						if (shouldEncodeElementDefault(descriptor, 6) || value.categoryLabel != null) encodeNullableSerializableElement(
							descriptor,
							6,
							String.serializer(),
							value.categoryLabel
						)
						encodeStringElement(descriptor, 7, value.description)
						encodeStringElement(descriptor, 8, value.calendarId)
						encodeSerializableElement(descriptor, 9, UserCalendarEventId.serializer(), UserCalendarEventId(value.eventId))
						// Uses list equality, so any empty list counts as the default and is left
						// out.
						if (shouldEncodeElementDefault(descriptor, 10) || value.notifications != emptyList<UserCalendarEventNotification>()) encodeSerializableElement(
							descriptor,
							10,
							notificationsSerializer,
							value.notifications
						)
						if (shouldEncodeElementDefault(descriptor, 11) || value.icon != null) encodeNullableSerializableElement(descriptor, 11, iconSerializer, value.icon)
						encodeBooleanElement(descriptor, 12, value.isRecurrence)
						encodeBooleanElement(descriptor, 13, value.isEditable)
						encodeStringElement(descriptor, 14, value.rRule)
						encodeSerializableElement(descriptor, 15, InstantSerializer, value.rawStartedAt)
						encodeSerializableElement(descriptor, 16, InstantSerializer, value.rawEndedAt)
						endStructure(descriptor)
					}
				}

				/**
				 * Collects elements in any order and tracks each decoded index as a bit in seen,
				 * in the same way as the official event deserializer.
				 */
				override fun deserialize(decoder: Decoder): UserCalendarEvent {
					return decoder.beginStructure(descriptor).run {
						var seen = 0
						var id: String? = null
						var startedAt: Instant? = null
						var endedAt: Instant? = null
						var isUndefinedEndedAt: Boolean? = null
						var isAllDay: Boolean? = null
						var name: String? = null
						var categoryLabel: String? = null
						var description: String? = null
						var calendarId: String? = null
						var eventId: UserCalendarEventId? = null
						var notifications: List<UserCalendarEventNotification>? = null
						var icon: UserCalendarEventIcon? = null
						var isRecurrence: Boolean? = null
						var isEditable: Boolean? = null
						var rRule: String? = null
						var rawStartedAt: Instant? = null
						var rawEndedAt: Instant? = null

						while (true) {
							val index = decodeElementIndex(descriptor)
							when (index) {
								CompositeDecoder.DECODE_DONE -> break
								0 -> id = decodeStringElement(descriptor, 0)
								1 -> startedAt = decodeSerializableElement(descriptor, 1, InstantSerializer, startedAt)
								2 -> endedAt = decodeSerializableElement(descriptor, 2, InstantSerializer, endedAt)
								3 -> isUndefinedEndedAt = decodeBooleanElement(descriptor, 3)
								4 -> isAllDay = decodeBooleanElement(descriptor, 4)
								5 -> name = decodeStringElement(descriptor, 5)
								6 -> categoryLabel = decodeNullableSerializableElement(descriptor, 6, String.serializer(), categoryLabel)
								7 -> description = decodeStringElement(descriptor, 7)
								8 -> calendarId = decodeStringElement(descriptor, 8)
								9 -> eventId = decodeSerializableElement(descriptor, 9, UserCalendarEventId.serializer(), eventId)
								10 -> notifications = decodeSerializableElement(descriptor, 10, notificationsSerializer, notifications)
								11 -> icon = decodeNullableSerializableElement(descriptor, 11, iconSerializer, icon)
								12 -> isRecurrence = decodeBooleanElement(descriptor, 12)
								13 -> isEditable = decodeBooleanElement(descriptor, 13)
								14 -> rRule = decodeStringElement(descriptor, 14)
								15 -> rawStartedAt = decodeSerializableElement(descriptor, 15, InstantSerializer, rawStartedAt)
								16 -> rawEndedAt = decodeSerializableElement(descriptor, 16, InstantSerializer, rawEndedAt)
								else -> throw SerializationException("An unknown field for index $index")
							}
							// Only indices 0 to 16 get here, because anything else throws in the
							// else branch; a repeated index replaces the earlier value.
							seen = seen or (1 shl index)
						}
						endStructure(descriptor)

						// Every element except the optional ones (3, 6, 10, 11) has to be present
						if ((seen and 0x1f3b7) != 0x1f3b7) {
							// 0x1ffff covers indices 0 to 16. Subtracting bits 3 (0x8), 6 (0x40),
							// 10 (0x400) and 11 (0x800), 0xc48 in total, gives 0x1f3b7, so only
							// the four optional elements may be missing.
							throwMissingFieldException(seen, 0x1f3b7, descriptor)
						}

						// The fallbacks for the optional elements match the values the encoder
						// leaves out, so an omitted element decodes to the same value it had
						// before encoding.
						UserCalendarEvent(
							id = id!!,
							startedAt = startedAt!!,
							endedAt = endedAt!!,
							isUndefinedEndedAt = isUndefinedEndedAt ?: false,
							isAllDay = isAllDay!!,
							name = name!!,
							categoryLabel = categoryLabel,
							description = description!!,
							calendarId = calendarId!!,
							eventId = eventId!!.value,
							notifications = notifications ?: emptyList(),
							icon = icon,
							isRecurrence = isRecurrence!!,
							isEditable = isEditable!!,
							rRule = rRule!!,
							rawStartedAt = rawStartedAt!!,
							rawEndedAt = rawEndedAt!!,
						)
					}
				}
			}
		}
	}
}

/**
 * A single top-level instance, used by OfficialEventSerializer's descriptor, serialize and
 * deserialize.
 */
private val descriptionSegmentsSerializer = ListSerializer(ScheduleDescriptionSegment.serializer())

/**
 * Both comparisons are strict. An event from 23:00 on the previous day to midnight after the date
 * covers it and returns true. An event that starts exactly at the date's first instant, or ends at
 * 23:59 on the date, returns false.
 */
private fun Schedule.spansDay(date: LocalDate, zoneId: ZoneId): Boolean {
	val startOfDay = date.atStartOfDay(zoneId).toInstant()
	val endOfDay = date.atTime(LocalTime.MAX).atZone(zoneId).toInstant()
	return startedAt.isBefore(startOfDay) && endedAt.isAfter(endOfDay)
}

/**
 * && binds tighter than ||, so the last condition needs both an exact start at the date's first
 * instant and an undefined end. The when is exhaustive over the sealed interface, so a new
 * subclass fails to compile until it gets a branch here.
 */
private fun Schedule.isOfficialOccurringOn(date: LocalDate, zoneId: ZoneId): Boolean {
	return when (this) {
		is Schedule.OfficialEvent -> isAllDay ||
			spansDay(date, zoneId) ||
			startedAt == date.atStartOfDay(zoneId).toInstant() && isUndefinedEndedAt

		is Schedule.UserCalendarEvent -> false
	}
}

/**
 * Also exhaustive over the sealed interface. Only user calendar events can be true here, which
 * makes isPinnedOn false for every official event.
 */
private fun Schedule.isUserOccurringOn(date: LocalDate, zoneId: ZoneId): Boolean {
	return when (this) {
		is Schedule.OfficialEvent -> false
		is Schedule.UserCalendarEvent -> isAllDay || spansDay(date, zoneId)
	}
}
