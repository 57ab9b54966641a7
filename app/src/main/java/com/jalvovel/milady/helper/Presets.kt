package com.jalvovel.milady.helper

import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Angle
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.Spread
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

class Presets {

    companion object {
        /**
         * Render a series of shapes in the style of rain.
         *
         * @return a list of Party configurations.
         */
        fun rain(): List<Party> {
            // The same four-colour palette is used by every preset.
            val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            // Particles spawn anywhere along the top edge, from x 0 to 1, and fall. 5 s at 100 per
            // second is about 500 particles.
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 15f,
                    damping = 0.9f,
                    angle = Angle.BOTTOM,
                    spread = Spread.ROUND,
                    colors = colors,
                    emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
                )
            )
        }

        /**
         * Render a particle explosion from a single point.
         *
         * @return a list of Party configurations.
         */
        fun explode(): List<Party> {
            val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            // This gives a single burst of at most 100 particles within 100 ms. It starts half way
            // across and 30% down the screen.
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 30f,
                    damping = 0.9f,
                    spread = Spread.ROUND,
                    colors = colors,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                    position = Position.Relative(0.5, 0.3)
                )
            )
        }

        /**
         * Shoot particles from the left and right edges to create a parade
         * effect upwards of the screen.
         *
         * @return a list of Party configurations.
         */
        fun parade(): List<Party> {
            val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            val party = Party(
                angle = -45,
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = Spread.SMALL,
                colors = colors,
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
                position = Position.Relative(0.0, 0.5),
            )

            // The right-edge copy turns -45 into -135, mirroring the left stream upward. Each side
            // emits 30 per second for 5 s, about 150 particles.
            return listOf(
                party,
                party.copy(
                    angle = party.angle - 90, // flip angle from left side
                    position = Position.Relative(1.0, 0.5)
                )
            )
        }

        /**
         * Multi-shot effect to sort of replicate a festive party popper.
         *
         * @return a list of Party configurations.
         */
        fun festive(): List<Party> {
            val sizes = listOf(Size.SMALL, Size.LARGE)
            val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
            val party = Party(
                angle = 270,
                spread = 45,
                speed = 30f,
                maxSpeed = 50f,
                damping = 0.9f,
                rotation = Rotation(),
                size = sizes,
                colors = colors,
                timeToLive = 3000L,
                position = Position.Relative(0.5, 1.0),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
            )

            // Four simultaneous bursts rise from the bottom centre, totalling 30+10+40+10 = 90
            // particles. Narrower spreads fly faster. The copies keep the 3000 ms lifetime, sizes
            // and rotation.
            return listOf(
                party,
                party.copy(spread = 10, speed = 55f, maxSpeed = 65f, emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)),
                party.copy(spread = 120, speed = 50f, maxSpeed = 60f, emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)),
                party.copy(spread = 10, speed = 65f, maxSpeed = 80f, emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)),
            )
        }
    }
}
