/*
 * Reads ParcelableTextItem back through its CREATOR, from two sources. One is what writeToParcel
 * produced; the other is a hand-built parcel whose fields come in an arbitrary order with an
 * unknown one among them.
 */
package app.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import writer.ParcelWriter

@RunWith(RobolectricTestRunner::class)
class ParcelableTextItemTest {
    private fun fields(item: ParcelableTextItem) = listOf(item.first, item.second, item.third)

    private fun readBack(write: (Parcel) -> Unit): ParcelableTextItem {
        val parcel = Parcel.obtain()
        write(parcel)
        // A marker written after the item. Reading it back as 99 proves the creator consumed
        // exactly the item's bytes, no fewer and no more.
        parcel.writeInt(99)
        parcel.setDataPosition(0)
        val item = ParcelableTextItem.CREATOR.createFromParcel(parcel)
        assertEquals(99, parcel.readInt())
        parcel.recycle()
        return item
    }

    @Test
    fun anItemReadsBackEqualThroughItsCreator() {
        assertEquals(listOf("one", null, "three"), fields(readBack { ParcelableTextItem("one", null, "three").writeToParcel(it, 0) }))
    }

    @Test
    fun fieldsAreFoundByTheirIdsAndUnknownOnesSkipped() {
        val item = readBack {
            val start = ParcelWriter.beginHeader(it, 20293)
            ParcelWriter.writeString(it, 3, "third")
            // Id 9 is none of the item's fields, so the creator has to step over it. Field 2 is
            // never written and stays null.
            ParcelWriter.writeString(it, 9, "unknown")
            ParcelWriter.writeString(it, 1, "first")
            ParcelWriter.endHeader(it, start)
        }
        assertEquals(listOf("first", null, "third"), fields(item))
    }
}
