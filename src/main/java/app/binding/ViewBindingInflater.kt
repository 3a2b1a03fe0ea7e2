package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Inflates a view binding object declared by the enclosing activity generic type.
 * 通过当前 Activity 的泛型声明创建 ViewBinding 实例。
 */
fun <VB : ViewBinding> AppCompatActivity.inflateWithGeneric(layoutInflater: LayoutInflater): VB {
    // The generated binding class has a static inflate(LayoutInflater), so it is invoked with a
    // null receiver.
    val binding = createGenericBinding<VB>(this) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }
    // Data binding layouts need a lifecycleOwner for LiveData expressions to update.
    if (binding is ViewDataBinding) {
        binding.apply {
            lifecycleOwner = this@inflateWithGeneric
        }
    }
    return binding
}

/**
 * Inflates a view binding object declared by the enclosing fragment generic type.
 * 通过当前 Fragment 的泛型声明创建 ViewBinding 实例。
 */
fun <VB : ViewBinding> Fragment.inflateWithGeneric(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean
): VB {
    val binding = createGenericBinding<VB>(this) { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, container, attachToParent) as VB
    }
    if (binding is ViewDataBinding) {
        binding.apply {
            // Uses the view lifecycle rather than the fragment, so observers stop when the
            // fragment's view is destroyed.
            lifecycleOwner = this@inflateWithGeneric.viewLifecycleOwner
        }
    }
    return binding
}

/**
 * Creates the binding for a generic owner by walking the declared superclass chain.
 * 沿父类链查找泛型并创建持有者对应的 ViewBinding。
 */
fun <VB : ViewBinding> createGenericBinding(any: Any, block: (clazz: Class<VB>) -> VB): VB {
    var type = any.javaClass.genericSuperclass
    var clazz: Class<*>? = any.javaClass.superclass
    while (clazz != null) {
        if (type is ParameterizedType) {
            try {
                // The binding must be the second type argument, as in Base<VM, VB>. If the
                // argument is not a class or has no matching inflate, the search moves to the next
                // superclass.
                return block(type.actualTypeArguments[1] as Class<VB>)
            } catch (e: NoSuchMethodException) {
                // Continue with the parent generic declaration.
                // 继续尝试父类泛型声明。
            } catch (e: ClassCastException) {
                // Continue with the parent generic declaration.
                // 继续尝试父类泛型声明。
            } catch (e: InvocationTargetException) {
                // The exception thrown inside inflate is unwrapped so the caller sees the real
                // cause.
                throw e.targetException
            }
        }
        // type and clazz advance together, so type is always the generic form of the class being
        // examined.
        type = clazz.genericSuperclass
        clazz = clazz.superclass
    }
    // Reached only when no superclass up to Object declares a usable binding type.
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
