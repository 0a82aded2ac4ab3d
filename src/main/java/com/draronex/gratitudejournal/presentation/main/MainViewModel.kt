/*
 * Relays premium-purchase results from the activity's billing callback to observers, each wrapped
 * in an Event.
 */
package com.draronex.gratitudejournal.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.draronex.gratitudejournal.base.event.Event

class MainViewModel : ViewModel() {

    private val _premiumPurchasedLiveData = MutableLiveData<Event<Boolean>>()
    val premiumPurchasedLiveData: LiveData<Event<Boolean>> = _premiumPurchasedLiveData

    fun postPremiumPurchased(premium: Boolean) {
        // postValue accepts any thread; several posts before the main thread runs deliver only the
        // last.
        _premiumPurchasedLiveData.postValue(Event(premium))
    }
}
