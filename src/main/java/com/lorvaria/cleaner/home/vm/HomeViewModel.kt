/*
 * Publishes the storage total and the memory pair as LiveData for observers of the home page.
 */
package com.lorvaria.cleaner.home.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import unnamed.StorageInfo
import unnamed.getMemoryInfo

/** The home page's data, loaded while the start page is up: storage and memory totals in bytes. */
class HomeViewModel(app: Application) : AndroidViewModel(app) {
    val storageTotal = MutableLiveData<Long>()
    val memory = MutableLiveData<Pair<Long, Long>>()

    /**
     * Uses setValue, which LiveData rejects off the main thread, so this must be called on the
     * main thread.
     */
    fun loadData() {
        storageTotal.value = StorageInfo.getStorageSize()
        memory.value = getMemoryInfo()
    }
}
