/*
 * A screen for editing one tag's name and colour. The tag comes from the navigation arguments and
 * is passed to an EditTagViewModel, which holds the edits: each keystroke and each swatch tap is
 * forwarded to it. Save in the menu and the delete button only call the view model. Its update and
 * delete LiveData then post the result to the activity-wide TagsSharedViewModel and pop this
 * screen. The binding exists only between onCreateView and onDestroyView, and views are wired
 * before observers are attached.
 */
package com.draronex.gratitudejournal.presentation.tags.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.draronex.gratitudejournal.R
import com.draronex.gratitudejournal.base.BaseFragment
import com.draronex.gratitudejournal.base.event.EventObserver
import com.draronex.gratitudejournal.base.extensions.hide
import com.draronex.gratitudejournal.base.extensions.show
import com.draronex.gratitudejournal.databinding.FragmentEditTagBinding
import com.draronex.gratitudejournal.domain.tags.Color
import com.draronex.gratitudejournal.presentation.tags.TagsSharedViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditTagFragment : BaseFragment() {
	
	/**
	 * Non-null only while the view exists; reading binding outside that window throws a
	 * NullPointerException through the !! in the getter.
	 */
	private var _binding: FragmentEditTagBinding? = null
	private val binding get() = _binding!!
	/**
	 * The check-mark views of the ten colour swatches, which selectColor hides in bulk. They are
	 * refilled on every view creation so that views from an old binding are not kept.
	 */
	val checkViews: MutableList<ImageView> = mutableListOf()
	
	private val args: EditTagFragmentArgs by navArgs()
	/**
	 * Koin builds the view model with args.tag as its parameter, lazily on first access.
	 */
	private val viewModel: EditTagViewModel by viewModel {
		parametersOf(args.tag)
	}
	/**
	 * Scoped to the activity rather than this fragment, so the screen that opened this one can
	 * receive the update or delete result after this one is popped.
	 */
	private val tagsSharedViewModel: TagsSharedViewModel by sharedViewModel()
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentEditTagBinding.inflate(inflater, container, false)
		return binding.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		setupToolbar(showHomeAsUp = true)
		// Without this, onCreateOptionsMenu is never called and the Save item does not appear.
		setHasOptionsMenu(true)
		setupViews()
		setupViewModel()
	}
	
	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.menu_save, menu)
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Saving does not close the screen here; navigation waits for tagUpdatedLiveData in
		// setupViewModel.
		return if (item.itemId == R.id.save) {
			viewModel.save()
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// The fragment can outlive its view, for example on the back stack, so the binding is
		// dropped to avoid holding destroyed views.
		_binding = null
	}
	
	private fun setupViews() {
		binding.apply {
			// The text is set before the watcher is attached, so this initial fill does not
			// trigger updateName.
			etName.setText(viewModel.getTag().name)
			etName.addTextChangedListener(object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					viewModel.updateName(s.toString())
				}
				
				override fun beforeTextChanged(
					s: CharSequence?,
					start: Int,
					count: Int,
					after: Int
				) = Unit
				
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
					Unit
			})
			
			checkViews.clear()
			checkViews.addAll(
				listOf(
					includeColor1.ivCheck,
					includeColor2.ivCheck,
					includeColor3.ivCheck,
					includeColor4.ivCheck,
					includeColor5.ivCheck,
					includeColor6.ivCheck,
					includeColor7.ivCheck,
					includeColor8.ivCheck,
					includeColor9.ivCheck,
					includeColor10.ivCheck,
				)
			)
			
			// This must run after checkViews is filled, because selectColor hides every entry in
			// that list. It also passes the tag's current colour back to updateColor.
			selectColor(viewModel.getTag().color)
			
			includeColor1.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_1)
			includeColor2.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_2)
			includeColor3.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_3)
			includeColor4.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_4)
			includeColor5.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_5)
			includeColor6.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_6)
			includeColor7.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_7)
			includeColor8.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_8)
			includeColor9.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_9)
			includeColor10.ivColor.imageTintList =
				ContextCompat.getColorStateList(requireContext(), R.color.color_10)
			
			includeColor1.tvName.text = getString(R.string.color_1)
			includeColor2.tvName.text = getString(R.string.color_2)
			includeColor3.tvName.text = getString(R.string.color_3)
			includeColor4.tvName.text = getString(R.string.color_4)
			includeColor5.tvName.text = getString(R.string.color_5)
			includeColor6.tvName.text = getString(R.string.color_6)
			includeColor7.tvName.text = getString(R.string.color_7)
			includeColor8.tvName.text = getString(R.string.color_8)
			includeColor9.tvName.text = getString(R.string.color_9)
			includeColor10.tvName.text = getString(R.string.color_10)
			
			// The swatch-to-colour order here must match the when in selectColor, or a tap would
			// check a different swatch than the colour stored.
			includeColor1.vgRoot.setOnClickListener {
				selectColor(Color.DEFAULT)
			}
			includeColor2.vgRoot.setOnClickListener {
				selectColor(Color.GRAY)
			}
			includeColor3.vgRoot.setOnClickListener {
				selectColor(Color.BROWN)
			}
			includeColor4.vgRoot.setOnClickListener {
				selectColor(Color.ORANGE)
			}
			includeColor5.vgRoot.setOnClickListener {
				selectColor(Color.YELLOW)
			}
			includeColor6.vgRoot.setOnClickListener {
				selectColor(Color.GREEN)
			}
			includeColor7.vgRoot.setOnClickListener {
				selectColor(Color.BLUE)
			}
			includeColor8.vgRoot.setOnClickListener {
				selectColor(Color.PURPLE)
			}
			includeColor9.vgRoot.setOnClickListener {
				selectColor(Color.PINK)
			}
			includeColor10.vgRoot.setOnClickListener {
				selectColor(Color.RED)
			}
			
			btnDelete.setOnClickListener {
				viewModel.delete()
			}
		}
	}
	
	/**
	 * The view model is updated first, then every check mark is hidden and exactly one is shown.
	 * For example, Color.BLUE leaves only includeColor7's check visible.
	 */
	private fun selectColor(color: Color) {
		viewModel.updateColor(color)
		
		checkViews.forEach { it.hide() }
		
		// This when is used as an expression with no else branch, so any new Color value needs a
		// branch here before the code compiles.
		val checkedView = when (color) {
			Color.DEFAULT -> binding.includeColor1.ivCheck
			Color.GRAY -> binding.includeColor2.ivCheck
			Color.BROWN -> binding.includeColor3.ivCheck
			Color.ORANGE -> binding.includeColor4.ivCheck
			Color.YELLOW -> binding.includeColor5.ivCheck
			Color.GREEN -> binding.includeColor6.ivCheck
			Color.BLUE -> binding.includeColor7.ivCheck
			Color.PURPLE -> binding.includeColor8.ivCheck
			Color.PINK -> binding.includeColor9.ivCheck
			Color.RED -> binding.includeColor10.ivCheck
		}
		checkedView.show()
	}
	
	private fun setupViewModel() {
		viewModel.loadingLiveData.observe(viewLifecycleOwner) {
			showOrHideLoading(it)
		}
		viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
			showError(it)
		})
		// The updated value is handed to the shared view model before popping, so the previous
		// screen receives it as this one closes.
		viewModel.tagUpdatedLiveData.observe(viewLifecycleOwner, EventObserver {
			tagsSharedViewModel.postTagUpdated(it)
			navController.popBackStack()
		})
		// Delete follows the same path as update: post to the shared view model, then leave the
		// screen.
		viewModel.tagDeletedLiveData.observe(viewLifecycleOwner, EventObserver {
			tagsSharedViewModel.postTagDeleted(it)
			navController.popBackStack()
		})
	}
}
