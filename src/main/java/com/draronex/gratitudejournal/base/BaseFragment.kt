/*
 * Abstract fragment base that gives subclasses a cached NavController, handles the toolbar Up
 * item, and offers helpers for the toolbar, a progress bar and error messages. The toolbar helpers
 * look up R.id.toolbar in the fragment's view and do nothing unless the host activity is
 * MainActivity. setupToolbar or setSupportActionBar must run before setToolbarTitle,
 * setHomeAsUpEnabled or setNavigationIcon, because those act on whatever supportActionBar the
 * activity currently holds.
 */
package com.draronex.gratitudejournal.base

import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.show

abstract class BaseFragment : Fragment() {

    /**
     * Looked up on first use and then cached, so the first read must happen while the fragment is
     * hosted by a navigation host.
     */
    protected val navController: NavController by lazy {
        findNavController()
    }

    /**
     * Обработка нажатия на кнопку "Назад" в Toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The result of popBackStack is returned, so the item counts as handled only when an
            // entry was actually popped.
            android.R.id.home -> navController.popBackStack()
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Удобная инициализация ActionBar с Toolbar
     * @param title Заголовок
     * @param showHomeAsUp Показывать ли кнопку "Назад"
     */
    protected fun setupToolbar(title: String = "", showHomeAsUp: Boolean = false) {
        // Both lookups are nullable: toolbar is null while the fragment has no view, and a host
        // other than MainActivity turns every following step into a no-op.
        val toolbar = view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val mainActivity = activity as? com.draronex.gratitudejournal.presentation.main.MainActivity
        mainActivity?.setSupportActionBar(toolbar)
        
        // With the default arguments this clears the title and hides the Up button.
        mainActivity?.supportActionBar?.let { actionBar ->
            actionBar.title = title
            actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp)
        }
    }

    /**
     * Установка Toolbar в качестве ActionBar
     */
    protected fun setSupportActionBar() {
        val toolbar = view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val mainActivity = activity as? com.draronex.gratitudejournal.presentation.main.MainActivity
        mainActivity?.setSupportActionBar(toolbar)
    }

    /**
     * Установка заголовка Toolbar
     */
    protected fun setToolbarTitle(title: String) {
        val mainActivity = activity as? com.draronex.gratitudejournal.presentation.main.MainActivity
        mainActivity?.supportActionBar?.title = title
    }

    /**
     * Управление кнопкой "Назад"
     */
    protected fun setHomeAsUpEnabled(showHomeAsUp: Boolean) {
        val mainActivity = activity as? com.draronex.gratitudejournal.presentation.main.MainActivity
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(showHomeAsUp)
    }

    /**
     * Установка иконки навигации
     */
    protected fun setNavigationIcon(drawable: Int) {
        val mainActivity = activity as? com.draronex.gratitudejournal.presentation.main.MainActivity
        mainActivity?.supportActionBar?.setHomeAsUpIndicator(drawable)
    }

    /**
     * Показать/скрыть индикатор загрузки
     */
    protected fun showOrHideLoading(isLoading: Boolean, resId: Int = R.id.progressBar) {
        // resId lets a layout use a progress bar with another id; if no view matches, neither
        // branch has any effect.
        val progressBar = view?.findViewById<android.widget.ProgressBar>(resId)
        if (isLoading) {
            progressBar?.show()
        } else {
            progressBar?.hide()
        }
    }

    /**
     * Показать сообщение об ошибке
     */
    protected fun showError(message: String?) {
        // A null message falls back to the error_unknown string; requireContext throws if the
        // fragment is not attached.
        val displayMessage = message ?: getString(R.string.error_unknown)
        android.widget.Toast.makeText(
            requireContext(),
            displayMessage,
            android.widget.Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Показать Snackbar с ошибкой
     */
    protected fun showSnackbarError(message: String?, rootView: View?) {
        val displayMessage = message ?: getString(R.string.error_unknown)
        // Unlike showError, nothing is shown when rootView is null, and the message uses the short
        // duration.
        rootView?.let {
            com.google.android.material.snackbar.Snackbar.make(
                it,
                displayMessage,
                com.google.android.material.snackbar.Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
