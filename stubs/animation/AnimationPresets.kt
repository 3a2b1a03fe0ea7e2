// Stand-in for the show/dismiss animation presets BaseDialog asks for, which BasePopup
// (razerdp.util.animation) has no preset for: fade plus scale from and to the centre.
package animation

import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.ScaleConfig

enum class AnimationType { SHOW, DISMISS }

object AnimationHelper {

    fun asAnimation() = Presets

    object Presets {
        fun withPreset(type: AnimationType): razerdp.util.animation.AnimationHelper.AnimationBuilder =
            razerdp.util.animation.AnimationHelper.asAnimation()
                .withAlpha(if (type == AnimationType.SHOW) AlphaConfig.IN else AlphaConfig.OUT)
                .withScale(ScaleConfig.CENTER)
    }
}
