/*
 * Wires MainActivity's save-format and blend-mode radio groups and its JPG quality spinner to the
 * view model, enabling options by the state of premiumRepository's stateFlow. Only Downloaded or
 * Suspended unlock every option; otherwise just the first radio option and the two lowest
 * qualities stay usable. setup adds the radio buttons once, refresh later re-applies the enabled
 * rules to those same buttons, and update rebuilds the spinner's adapter. Ids for the radio
 * buttons are generated once per process and shared by setup, refresh and the check listeners, so
 * a checked id maps straight back to its format or mode.
 */
package com.miredor.startrails.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.radiobutton.MaterialRadioButton
import app.inappupdate.InAppUpdateManager
import app.theme.ThemeColors
import com.miredor.startrails.R

object MainUiController {

  /**
   * mapOf keeps insertion order, so keys.first() is JPG's id, the option that is always enabled.
   */
  private val imageFormatById = mapOf(
    View.generateViewId() to MainViewModel.ImageFormat.JPG,
    View.generateViewId() to MainViewModel.ImageFormat.PNG,
  )

  /**
   * The blend modes, given ids as the formats are; the plain mode comes first, so it is the one
   * always available.
   */
  private val progressModeById = MainViewModel.ProgressMode.values().associateBy { View.generateViewId() }

  /**
   * Order gives spinner positions: 0 is "80%", 1 is "85%". Positions below 2 are always enabled.
   */
  private val qualityLabels = listOf("80%", "85%", "90%", "95%", "100%")

  private val qualityValues = mapOf(
    "80%" to 80,
    "85%" to 85,
    "90%" to 90,
    "95%" to 95,
    "100%" to 100,
  )

  /**
   * Makes the first update select position 1 (85%) whatever the spinner currently shows.
   */
  private var isFirstRun = true

  // The two lowest qualities are always available, the others only in the two unlocking states
  private fun checkQualityEnabled(activity: MainActivity, selectedPosition: Int): Boolean =
    selectedPosition < 2 || activity.premiumRepository.stateFlow.value == InAppUpdateManager.UpdateState.Downloaded || activity.premiumRepository.stateFlow.value == InAppUpdateManager.UpdateState.Suspended

  /**
   * Ids not in the map, such as -1 after a group is cleared, are ignored. The quality spinner and
   * its title are shown only for JPG.
   */
  private fun onSaveOptionChecked(
    activity: MainActivity,
    group: RadioGroup?,
    checkedId: Int,
  ) {
    val imageFormat = imageFormatById[checkedId] ?: return
    activity.viewModel.setImageFormat(imageFormat)
    val visibility = if (imageFormat == MainViewModel.ImageFormat.JPG) View.VISIBLE else View.GONE
    activity.binding.contentBinding.saveQualityPercent.visibility = visibility
    activity.binding.contentBinding.saveQualityPercentTitle.visibility = visibility
  }

  private fun saveOptionsGroup(activity: MainActivity): RadioGroup =
    activity.binding.contentBinding.saveOptionsGroup

  /**
   * Draws locked positions in the disabledText color and reports them as not enabled, so the
   * dropdown will not let them be picked.
   */
  class QualityAdapter(
    private val activity: MainActivity,
    private val themeHost: MainActivity,
    items: List<String>
  ) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, items) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
      val view = super.getDropDownView(position, convertView, parent)
      val textView = view as TextView
      textView.setTextColor(
        themeHost.getThemeColor(
          if (checkQualityEnabled(
              activity,
              position
            )
          ) R.attr.primaryText else R.attr.disabledText
        )
      )
      return view
    }

    override fun isEnabled(position: Int): Boolean = checkQualityEnabled(activity, position)
  }

  class QualityItemSelectedListener(private val activity: MainActivity) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
      parent: AdapterView<*>?,
      view: View?,
      position: Int,
      id: Long,
    ) {
      // Position goes to label, then to value: position 3 gives "95%", which gives 95. A missing
      // label falls back to 80.
      activity.viewModel.setQuality(qualityValues[qualityLabels[position]] ?: 80)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
  }

  /**
   * Keeps the current selection unless this is the first run or nothing is selected. A position
   * that is now locked drops to 1. For example, 100% (position 4) with no unlocking state becomes
   * 85%.
   */
  fun update(activity: MainActivity) {
    val spinner = activity.binding.contentBinding.saveQualityPercent
    val position = if (isFirstRun || spinner.selectedItemPosition < 0) {
      isFirstRun = false
      1
    } else spinner.selectedItemPosition

    val adapter = QualityAdapter(activity, activity, qualityLabels)
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    spinner.adapter = adapter
    if (checkQualityEnabled(activity, position)) {
      spinner.setSelection(position)
    } else spinner.setSelection(1)

    spinner.onItemSelectedListener = QualityItemSelectedListener(activity)
  }

  /**
   * Each call adds a new set of buttons to both groups, so it is meant to run once, before any
   * refresh.
   */
  fun setup(activity: MainActivity) {
    setupSaveOptions(activity, saveOptionsGroup(activity), imageFormatById.mapValues { it.value.label }) { grp, checkedId ->
      onSaveOptionChecked(activity, grp, checkedId)
    }
    setupSaveOptions(activity, activity.binding.contentBinding.blendModeGroup, progressModeById.mapValues { it.value.label }) { _, checkedId ->
      progressModeById[checkedId]?.let { activity.viewModel.progressMode = it }
    }
  }

  /** The first option starts checked and is always enabled; the others need an unlocking state. */
  private fun setupSaveOptions(activity: MainActivity, group: RadioGroup, labels: Map<Int, String>, listener: RadioGroup.OnCheckedChangeListener) {
    for ((id, label) in labels) {
      val rb = MaterialRadioButton(activity).apply {
        setText(label)
        this.id = id
        buttonTintList = ThemeColors.buttonTintList(activity.theme)
        setTextColor(ThemeColors.textColor(activity.theme))
      }
      // The first option (JPG, plain blending) starts checked; the others stay disabled unless one of the two unlocking states holds.
      if (id == labels.keys.first()) {
        rb.isChecked = true
      } else if (activity.premiumRepository.stateFlow.value != InAppUpdateManager.UpdateState.Downloaded && activity.premiumRepository.stateFlow.value != InAppUpdateManager.UpdateState.Suspended) {
        rb.isEnabled = false
      }
      val lp = RadioGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      // Negative top and bottom margins pull neighboring buttons closer together.
      lp.setMargins(0, -20, 0, -20)
      rb.layoutParams = lp
      group.addView(rb, lp)
    }
    // The listener is attached after the first button is checked, so the initial check does not
    // call into the view model.
    group.setOnCheckedChangeListener(listener)
  }

  fun refresh(activity: MainActivity) {
    refreshSaveOptions(activity, saveOptionsGroup(activity), imageFormatById.keys.first())
    refreshSaveOptions(activity, activity.binding.contentBinding.blendModeGroup, progressModeById.keys.first())
  }

  /**
   * When not unlocked, this disables every button except freeId and clears the group if the
   * disabled button was checked. It then checks freeId, which fires the group's listener and moves
   * the view model back to the first option.
   */
  private fun refreshSaveOptions(activity: MainActivity, group: RadioGroup, freeId: Int) {
    group.children.forEach { child ->
      if (child is RadioButton) {
        if (child.id == freeId ||
          activity.premiumRepository.stateFlow.value == InAppUpdateManager.UpdateState.Downloaded ||
          activity.premiumRepository.stateFlow.value == InAppUpdateManager.UpdateState.Suspended
        ) {
          child.isEnabled = true
        } else {
          child.isEnabled = false
          // Clearing the group's check (unchecking the child alone would keep its id as the
          // group's) leaves the group without a checked id, which is handled below.
          if (child.isChecked) group.clearCheck()
        }
      }
    }
    // Fall back to the first option when the checked one has just been disabled
    if (group.checkedRadioButtonId == -1) {
      group.children.forEach { child ->
        if (child is RadioButton && child.id == freeId) {
          // Checking the button here goes through the listener from setup, so for the format group
          // onSaveOptionChecked sets JPG and shows the quality controls again.
          child.isChecked = true
          // Leaves the whole function once the first option is checked.
          return
        }
      }
    }
  }
}
