/*
 * Checks the view-model creation plumbing. MutableCreationExtras copies its values rather than
 * sharing them. The editor factory builds an EditorViewModel both when called directly and through
 * a ViewModelProvider, and refuses other classes. ViewModelInitializer keeps its class and
 * callback but accepts only a Kotlin Lambda as the callback.
 */
package app.extras

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.editor.EditorViewModel
import app.editor.EditorViewModelFactory
import kotlin.jvm.internal.Lambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtrasTest {
    /**
     * A fresh anonymous key, so no other extras can hold a value under it.
     */
    private val key = object : CreationExtras.Key<String> {}

    @Test
    fun mutableExtrasStartEmptyOrFromACopy() {
        val empty = MutableCreationExtras(0)
        assertNull(empty[key])
        empty.values[key] = "page"
        // The copy is taken before the change below, so it must still read "page". This proves it
        // holds its own map, not a view of the original's.
        val copy = MutableCreationExtras(empty)
        empty.values[key] = "changed"
        assertEquals("page", copy[key])
        assertTrue(EmptyExtras.INSTANCE.values.isEmpty())
    }

    @Test
    fun editorFactoryCreatesItsViewModelWithExtras() {
        val factory = EditorViewModelFactory(4L, "text", null)
        val direct = factory.create(EditorViewModel::class.java, MutableCreationExtras(0)) as EditorViewModel
        // The factory's constructor values become the model's documentId and title.
        assertEquals(4L to "text", direct.documentId to direct.title)
        val provided = ViewModelProvider(ViewModelStore(), factory, CreationExtras.Empty).get(EditorViewModel::class.java)
        assertEquals(4L, provided.documentId)
        // Asking for a class the factory does not build must fail with IllegalArgumentException
        // rather than return some other model.
        assertTrue(runCatching { factory.create(ViewModelProvider.NewInstanceFactory::class.java, EmptyExtras.INSTANCE) }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Extends Kotlin's Lambda with arity 1, as compiled lambdas do. The last check in the next
     * test shows that a Function1 which is not a Lambda is rejected with ClassCastException.
     */
    private class Initializer : Lambda<Any?>(1), Function1<Any?, Any?> {
        override fun invoke(value: Any?) = EditorViewModel(1L, "made", null)
    }

    @Test
    fun initializerKeepsItsClassAndLambdaAndRefusesOtherCallbacks() {
        val lambda = Initializer()
        val initializer = ViewModelInitializer(EditorViewModel::class.java, lambda)
        assertEquals("made", (initializer.initializer as Function1<Any?, Any?>).invoke(MutableCreationExtras(0)).let { (it as EditorViewModel).title })
        assertTrue(runCatching { ViewModelInitializer(EditorViewModel::class.java, object : Function1<Any?, Any?> { override fun invoke(value: Any?) = null }) }.exceptionOrNull() is ClassCastException)
    }
}
