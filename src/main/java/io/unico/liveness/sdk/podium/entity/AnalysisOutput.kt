/*
 * Defines a closed set of analysis result shapes that can pass through Android Parcels: landmark
 * arrays, a single int, a single float and a box of four ints. Each subtype writes its own fields,
 * and its companion CREATOR reads them back in the same order, so a writer and its reader must
 * always change together. getString turns any result into text through an exhaustive when over the
 * sealed subtypes.
 */
package io.unico.liveness.sdk.podium.entity

import android.os.Parcel
import android.os.Parcelable

sealed class AnalysisOutput : Parcelable {

    data class FacialLandmarks(val data: List<IntArray>) : AnalysisOutput() {
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // The count goes first so that createFromParcel knows how many arrays to read back;
            // for example, two landmarks write 2, then each array with its own length.
            parcel.writeInt(data.size)
            data.forEach { parcel.writeIntArray(it) }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FacialLandmarks> {
            override fun createFromParcel(parcel: Parcel): FacialLandmarks {
                val size = parcel.readInt()
                val array = ArrayList<IntArray?>(size)
                for (i in 0 until size) {
                    // createIntArray returns a nullable array, hence the IntArray? list and the
                    // unchecked cast below, which performs no runtime check on the elements.
                    array.add(parcel.createIntArray())
                }
                @Suppress("UNCHECKED_CAST")
                return FacialLandmarks(array as List<IntArray>)
            }

            override fun newArray(size: Int): Array<FacialLandmarks?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class IntOutput(val data: Int) : AnalysisOutput() {
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeInt(data)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<IntOutput> {
            override fun createFromParcel(parcel: Parcel): IntOutput {
                return IntOutput(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IntOutput?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FloatOutput(val data: Float) : AnalysisOutput() {
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeFloat(data)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<FloatOutput> {
            override fun createFromParcel(parcel: Parcel): FloatOutput {
                return FloatOutput(parcel.readFloat())
            }

            override fun newArray(size: Int): Array<FloatOutput?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class BoundingBox(
        val x1: Int,
        val y1: Int,
        val x2: Int,
        val y2: Int
    ) : AnalysisOutput() {
        override fun writeToParcel(parcel: Parcel, p1: Int) {
            parcel.writeInt(x1)
            parcel.writeInt(y1)
            parcel.writeInt(x2)
            parcel.writeInt(y2)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<BoundingBox> {
            override fun createFromParcel(parcel: Parcel): BoundingBox {
                // Kotlin evaluates arguments left to right, so the four reads line up with the x1,
                // y1, x2, y2 write order.
                return BoundingBox(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<BoundingBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getString(): String {
        // No else branch is needed because the sealed class covers every subtype; for example,
        // FacialLandmarks of [[1,2],[3]] renders as "[[1, 2], [3]]".
        return when(this) {
            is BoundingBox -> "x1 = $x1 y1 = $y1 x2 = $x2 y2 = $y2"
            is FacialLandmarks -> data.joinToString(", ", "[", "]") { it.joinToString(", ", "[", "]") { it.toString() } }
            is FloatOutput -> this.data.toString()
            is IntOutput -> this.data.toString()
        }
    }

}
