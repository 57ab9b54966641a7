/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters around the same function match, e.g. when removing an observer.
 */
package com.jalvovel.milady.feature.content.PostCategory

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: Function1<*, *>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    /**
     * Unchecked cast: the function must accept whatever value is delivered.
     */
    override fun onChanged(value: Any?) =
        (this.function as Function1<Any?, Unit>).invoke(value)
}
