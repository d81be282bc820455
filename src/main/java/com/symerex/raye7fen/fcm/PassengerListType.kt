package com.symerex.raye7fen.fcm

import com.google.gson.reflect.TypeToken
import com.symerex.raye7fen.model.schedule.PassengerRequest

/**
 * The Gson type of a push's "passengers" list, which MyFirebaseMessagingService sets on the trip
 * a passenger left.
 */
class PassengerListType(private val service: MyFirebaseMessagingService) :
    TypeToken<MutableList<PassengerRequest>>()
