package com.symerex.raye7fen.presenter

import android.content.res.Resources
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.google.android.libraries.places.compat.Place
import com.symerex.raye7fen.R
import com.symerex.raye7fen.common.AppPreferences
import com.symerex.raye7fen.common.SingleLiveEvent
import com.symerex.raye7fen.model2.UserProfile
import com.symerex.raye7fen.model2.UserProfile.CommuteType
import com.symerex.raye7fen.network.ApiService

class ProfileViewModel(
    private val sharedPrefs: AppPreferences,
    private val api: ApiService,
    private val resources: Resources
) : ViewModel() {

    enum class PlaceType {
        HOME,
        WORK
    }

    private var firstName: ObservableField<String>? = null
    private var lastName: ObservableField<String>? = null
    private var gender: ObservableField<String>? = null
    var homeAddress: ObservableField<String>? = null
        private set
    var workAddress: ObservableField<String>? = null
        private set

    val saveSuccess = SingleLiveEvent<Boolean>()
    private val loading = SingleLiveEvent<Boolean>()
    val loadingEvent: SingleLiveEvent<Boolean>
        get() = loading
    val errorEvent = SingleLiveEvent<Throwable>()
    val userEvent = SingleLiveEvent<UserProfile>()
    val homeAddressEvent = SingleLiveEvent<String>()
    val workAddressEvent = SingleLiveEvent<String>()
    val messageEvent = SingleLiveEvent<Int>()
    val errorMessageEvent = SingleLiveEvent<String>()

    var submitEnabled = ObservableBoolean(false)
        private set


    fun loadNames(user: UserProfile) {
        firstName = ObservableField(user.firstName ?: "")
        lastName = ObservableField(user.lastName ?: "")
        gender = ObservableField(user.gender ?: "")

        if (firstName?.get().isNullOrEmpty() || lastName?.get().isNullOrEmpty() || gender?.get().isNullOrEmpty())
            // This assigns a new ObservableBoolean rather than setting the old one, so anything
            // bound to submitEnabled has to read it after this call.
            submitEnabled = ObservableBoolean(false)
        else
            submitEnabled = ObservableBoolean(true)
    }

    fun loadHomeAddress(user: UserProfile) {
        // With no home place, the field shows the title string instead, and submit stays disabled
        // until a home place exists.
        homeAddress = ObservableField(user.home?.name ?: resources.getString(R.string.home_addres_title))

        submitEnabled.set(user.home != null)
    }

    fun loadWorkAddress(user: UserProfile) {
        workAddress = ObservableField(user.work?.name ?: resources.getString(R.string.workAddress_title))

        submitEnabled.set(user.work != null)
    }

    fun disableSubmit() {
        submitEnabled.set(false)
    }

    /**
     * Save user.
     *
     * @param user the user.
     */
    fun saveUser(user: UserProfile) {
        // Loading is raised before the request is queued, and ProfileRequestCallback lowers it
        // again on both success and failure.
        loadingEvent.value = true
        api.createCommunitySubscription(user).enqueue(ProfileRequestCallback(this))
    }


    /**
     * Saves the user unless its home and work match the stored user's; otherwise emits it as is.
     * @param user
     */
    fun updateUserIfChanged(user: UserProfile) {
        // A null stored home or work always counts as a change, so the user is saved even when
        // both sides are null.
        when {
            sharedPrefs.user.home == null || sharedPrefs.user.home != user.home ||
                    sharedPrefs.user.work == null || sharedPrefs.user.work != user.work -> saveUser(user)
            else -> userEvent.value = user
        }
    }

    /**
     * Saves the user unless its commute type matches the stored user's; otherwise emits it as is.
     * @param user
     */
    fun updateUserTypeIfChanged(user: UserProfile) {
        when {
            // A null stored commute type always triggers a save, even when the new one is also
            // null.
            sharedPrefs.user.commuteType == null || sharedPrefs.user.commuteType != user.commuteType -> saveUser(user)
            else -> userEvent.value = user
        }
    }

    /**
     * Saves the user unless its work arrival and departure times match the stored user's;
     * otherwise emits it as is.
     *
     * @param user the data.
     */
    fun updateUserAddressIfChanged(user: UserProfile) {
        when {
            // Both times must be non-null and equal to skip the save. A null stored time always
            // saves.
            sharedPrefs.user.workArrivalTime == null || sharedPrefs.user.workArrivalTime != user.workArrivalTime ||
                    sharedPrefs.user.workDepartureTime == null ||
                    sharedPrefs.user.workDepartureTime != user.workDepartureTime -> saveUser(user)
            else -> userEvent.value = user
        }
    }

    /**
     * Route user to selected commuteType
     *
     * @param user the data.
     */
    fun routeUser(user: UserProfile) {
        when {
            // Only a null commute type disables submit. A value outside the three branches leaves
            // it unchanged.
            user.commuteType != null -> when {
                user.commuteType == CommuteType.PASSENGER_ONLY -> setPassengerRole(user)
                user.commuteType == CommuteType.DRIVER_ONLY -> setDriverRole(user)
                user.commuteType == CommuteType.BOTH -> setBothRole(user)
            }
            else -> submitEnabled.set(false)
        }
    }

    fun setPassengerRole(user: UserProfile) {
        user.usageMode = "passenger"
        submitEnabled.set(true)
        user.commuteType = CommuteType.PASSENGER_ONLY
    }

    fun setDriverRole(user: UserProfile) {
        user.usageMode = "driver"
        submitEnabled.set(true)
        user.commuteType = CommuteType.DRIVER_ONLY
    }

    fun setBothRole(user: UserProfile) {

        // BOTH shares the "driver" usage mode and is told apart only by commuteType.
        user.usageMode = "driver"
        submitEnabled.set(true)
        user.commuteType = CommuteType.BOTH
    }

    /**
     * On first name changed.
     *
     * @param s      the string.
     * @param start  the start.
     * @param before the before.
     * @param count  the number.
     */
    fun onFirstNameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        firstName?.set(s.toString())
        // loadNames must run first. Until then these fields are null and the !! throws
        // NullPointerException.
        if (firstName?.get()!!.isNotEmpty() && lastName?.get()!!.isNotEmpty() && gender?.get()!!.isNotEmpty())
            submitEnabled.set(true)
        else
            submitEnabled.set(false)
    }

    /**
     * On last name changed.
     *
     * @param s      the string.
     * @param start  the start.
     * @param before the before.
     * @param count  the number.
     */
    fun onLastNameChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        lastName?.set(s.toString())

        if (firstName?.get()!!.isNotEmpty() && lastName?.get()!!.isNotEmpty() && gender?.get()!!.isNotEmpty())
            submitEnabled.set(true)
        else
            submitEnabled.set(false)
    }

    /**
     * On gender selected.
     *
     * @param gender selected one.
     * @param user   the user.
     */
    fun onGenderSelected(gender: String, user: UserProfile) {
        // Unlike the name handlers, this also writes the choice into the passed user.
        user.gender = gender
        this.gender?.set(gender)

        if (firstName?.get()!!.isNotEmpty() && lastName?.get()!!.isNotEmpty() && this.gender?.get()!!.isNotEmpty())
            submitEnabled.set(true)
        else
            submitEnabled.set(false)
    }

    /**
     * On place selected.
     *
     * @param place       the place.
     * @param placeType the type.
     */
    fun onPlaceSelected(place: Place, placeType: PlaceType) {
        when {
            // A name that is empty or whitespace only is rejected with a message and leaves submit
            // unchanged.
            place.name.trim().isEmpty() -> messageEvent.value = R.string.address_parsing_error_text
            else -> {
                submitEnabled.set(true)

                when (placeType) {
                    PlaceType.HOME -> setHomeAddressPlace(place)
                    PlaceType.WORK -> setWorkAddressPlace(place)
                }
            }
        }
    }

    fun setHomeAddressPlace(place: Place) {
        // The field updates only after loadHomeAddress has run, but the event always fires.
        homeAddressEvent.value = place.name.toString()
        homeAddress?.set(place.name.toString())
    }

    fun setWorkAddressPlace(place: Place) {
        workAddressEvent.value = place.name.toString()
        workAddress?.set(place.name.toString())
    }
}
