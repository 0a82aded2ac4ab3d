/*
 * Backs the create-code screen with three LiveData streams: items, a loading flag and wrapped
 * error messages. Creating it posts loading true, and a coroutine on the IO dispatcher then posts
 * false.
 */
package com.draronex.gratitudejournal.presentation.settings.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.gratitudejournal.base.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreatePasswordViewModel : ViewModel() {

    private val _itemsLiveData = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> = _itemsLiveData
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData
    /**
     * The message is nullable because Throwable.message can be null.
     */
    private val _errorLiveData = MutableLiveData<Event<String?>>()
    val errorLiveData: LiveData<Event<String?>> = _errorLiveData


    init {
        loadItems()
    }

    /**
     * postValue is needed because the second update runs off the main thread. If both posts land
     * before the main thread runs, LiveData keeps only the latest, so observers may see just
     * false.
     */
    private fun loadItems() {
        emitLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            emitLoading(false)
        }
    }

    private fun emitItems(items: List<Any>) {
        _itemsLiveData.postValue(items)
    }

    private fun emitLoading(isLoading: Boolean) {
        _loadingLiveData.postValue(isLoading)
    }

    private fun emitError(t: Throwable) {
        _errorLiveData.postValue(Event(t.message))
    }
}
