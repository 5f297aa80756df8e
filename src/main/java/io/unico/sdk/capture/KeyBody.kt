/*
 * KeyBody wraps one string that Gson maps to and from the JSON name "keyBody", and equality and
 * hashing are based on that string alone. toString asks the companion's decrypt for a text prefix,
 * then appends the field and a closing parenthesis. decrypt first passes every keyTable entry
 * through a static int-to-int method found by reflection and cached in
 * ReflectionLoader.methodCache, then runs each pair of input ints through sixteen Feistel-style
 * rounds with those keys. Method names for the reflective lookups come from buildLookupString,
 * which reads lookupBytes, so initLookup must run before any decrypt call. The counters in the
 * companion are shared by every instance and are updated as these methods run.
 */
package io.unico.sdk.capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

class KeyBody(@field:SerializedName("keyBody")private val keyBody:String)
{
    override fun equals(other:Any?):Boolean
    {
        // The shared counters stay in 0..127 because of the modulo, and the value equals returns
        // never depends on them.
        counterA=(counterB+91)%128
        if(this===other)
        {
            counterB=(counterA+7)%128
            return true
        }
        // A null or a non-KeyBody value fails this check, so it is never equal to a KeyBody; two
        // instances are equal exactly when their keyBody strings are equal.
        if(other!is KeyBody)
        {
            return false
        }
        if(keyBody!=other.keyBody)
        {
            return false
        }
        return true
    }
    override fun hashCode():Int
    {
        counterA=(counterB+41)%128
        if(counterA%2==0)
        {
            // This value comes from keyBody alone, which keeps hashCode consistent with equals.
            val result=keyBody.hashCode()
            counterA=(counterB+73)%128
            return result
        }
        keyBody.hashCode()
        throw NullPointerException()
    }
    override fun toString():String
    {
        val encoded=intArrayOf()
        val argb=Color.argb(0,0,0,0)
        val out=arrayOfNulls<Any>(1)
        // The count is 28 minus the packed colour, and Color.argb with four zero channels packs to
        // 0; decrypt puts its string into out[0] and returns nothing.
        decrypt(encoded,28-argb,out)
        // The result is the interned prefix, then keyBody, then ")".
        val result=(out[0]as String).intern()+keyBody+")"
        counterB=(counterA+117)%128
        return result
    }
    companion object
    {
        // Holds the byte deltas that buildLookupString adds up; initLookup sets it.
        private var lookupBytes:ByteArray?=null
        private var lookupSeed=0
        // counters shuffled on each call; some branches depend on their parity
        private var cursorA=0
        private var cursorB=0
        // counterA and counterB are the parity counters used by equals, hashCode and toString,
        // separate from the cursors that decrypt uses.
        private var counterA=0
        private var counterB=0
        // Source of the round keys; decrypt reads it twice and never writes to it.
        private var keyTable:IntArray?=null
        init
        {
            // initLookup runs first so that lookupBytes is set before any decrypt call needs
            // buildLookupString.
            initLookup()
            cursorA=0
            cursorB=1
            counterA=0
            counterB=1
            // An empty array, not null, so both transform passes in decrypt run; they just have no
            // entries to process.
            keyTable=IntArray(0)
        }
        // decodes pairs of ints block by block with the key table and stores the first count chars in out[0]
        private fun decrypt(values:IntArray,count:Int,out:Array<Any?>)
        {
            val state=BlockState()
            val buff=CharArray(4)
            val bytes=CharArray(values.size*2)
            var table:IntArray?=keyTable
            // Both transform passes share this cache key, so the int-to-int method is looked up by
            // reflection once and then taken from methodCache.
            val cacheKey=-420434226
            if(table!=null)
            {
                val length=table.size
                val converted=IntArray(length)
                var index=0
                while(index<length)
                {
                    val step=cursorB+5
                    cursorA=step%128
                    // The parity of the shared cursor picks the branch; on a cache miss each
                    // branch passes loadClass arguments built in its own way.
                    if(step%2!=0)
                    {
                        val entry=table[index]
                        val value=try
                        {
                            val args=arrayOf<Any?>(entry)
                            var method=ReflectionLoader.methodCache[cacheKey]
                            if(method==null)
                            {
                                // The sign of the scroll friction is reduced to 1, 0 or -1 and
                                // folded into the first loadClass argument.
                                val scrollFriction=ViewConfiguration.getScrollFriction()
                                val loaded=ReflectionLoader.loadClass(3000
                                        -(if(scrollFriction>0.0f)1 else if(scrollFriction==0.0f)0 else -1),
                                        (View.MeasureSpec.getSize(0)+59855).toChar(),
                                        45-View.MeasureSpec.makeMeasureSpec(0,0))as Class<*>
                                val nameOut=arrayOfNulls<Any>(1)
                                buildLookupString(0,0,0,nameOut)
                                method=loaded.getMethod(nameOut[0]as String,Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache[cacheKey]=method
                            }
                            (method as Method).invoke(null,*args)as Int
                        }
                        catch(e:Throwable)
                        {
                            // Method.invoke wraps an exception thrown by the callee, so the cause
                            // is rethrown to expose the callee's own exception; when there is no
                            // cause, the reflection error itself is thrown.
                            throw e.cause?:e
                        }
                        converted[index]=value
                        index=index ushr 1
                        continue
                    }
                    val entry=table[index]
                    val value=try
                    {
                        val args=arrayOf<Any?>(entry)
                        var method=ReflectionLoader.methodCache[cacheKey]
                        if(method==null)
                        {
                            val classId=2999-Color.alpha(0)
                            val scrollFriction=ViewConfiguration.getScrollFriction()
                            val zoomControlsTimeout=ViewConfiguration.getZoomControlsTimeout()
                            val loaded=ReflectionLoader.loadClass(classId,
                                    ((if(scrollFriction>0.0f)1 else if(scrollFriction==0.0f)0 else -1)+59854).toChar(),
                                    46-(if(zoomControlsTimeout<0L)-1 else if(zoomControlsTimeout==0L)0 else 1))as Class<*>
                            val nameOut=arrayOfNulls<Any>(1)
                            buildLookupString(0,0,0,nameOut)
                            method=loaded.getMethod(nameOut[0]as String,Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache[cacheKey]=method
                        }
                        (method as Method).invoke(null,*args)as Int
                    }
                    catch(e:Throwable)
                    {
                        throw e.cause?:e
                    }
                    converted[index]=value
                    index++
                }
                // Only this local copy holds the transformed values; keyTable keeps its original
                // entries.
                table=converted
            }
            // keys gets the same size as the transformed table, and the second pass below fills
            // it.
            val length=table!!.size
            val keys=IntArray(length)
            // A second, independent pass over keyTable through the same cached method; its result
            // is what gets copied into keys.
            var source:IntArray?=keyTable
            if(source!=null)
            {
                val sourceLength=source.size
                val converted=IntArray(sourceLength)
                var index=0
                while(index<sourceLength)
                {
                    val step=cursorA+67
                    cursorB=step%128
                    if(step%2==0)
                    {
                        val entry=source[index]
                        val value=try
                        {
                            val args=arrayOf<Any?>(entry)
                            var method=ReflectionLoader.methodCache[cacheKey]
                            if(method==null)
                            {
                                val uptimeMillis=SystemClock.uptimeMillis()
                                val loaded=ReflectionLoader.loadClass((if(uptimeMillis<0L)-1
                                        else if(uptimeMillis==0L)0 else 1)+2998,
                                        (59855-ExpandableListView.getPackedPositionType(0L)).toChar(),
                                        Color.argb(0,0,0,0)+45)as Class<*>
                                val nameOut=arrayOfNulls<Any>(1)
                                buildLookupString(0,0,0,nameOut)
                                method=loaded.getMethod(nameOut[0]as String,Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache[cacheKey]=method
                            }
                            (method as Method).invoke(null,*args)as Int
                        }
                        catch(e:Throwable)
                        {
                            throw e.cause?:e
                        }
                        converted[index]=value
                        index/=0
                    }
                    else
                    {
                        val entry=source[index]
                        val value=try
                        {
                            val args=arrayOf<Any?>(entry)
                            var method=ReflectionLoader.methodCache[cacheKey]
                            if(method==null)
                            {
                                val minVolume=AudioTrack.getMinVolume()
                                val globalActionKeyTimeout=ViewConfiguration.getGlobalActionKeyTimeout()
                                val loaded=ReflectionLoader.loadClass((if(minVolume>0.0f)1
                                        else if(minVolume==0.0f)0 else -1)+2999,
                                        (59856
                                        -(if(globalActionKeyTimeout<0L)-1 else if(globalActionKeyTimeout==0L)0 else 1)).toChar(),
                                        45-View.resolveSizeAndState(0,0,0))as Class<*>
                                val nameOut=arrayOfNulls<Any>(1)
                                buildLookupString(0,0,0,nameOut)
                                method=loaded.getMethod(nameOut[0]as String,Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache[cacheKey]=method
                            }
                            (method as Method).invoke(null,*args)as Int
                        }
                        catch(e:Throwable)
                        {
                            throw e.cause?:e
                        }
                        converted[index]=value
                        index++
                    }
                }
                source=converted
            }
            // source and table both come from keyTable, so they have the same length and the copy
            // fills keys completely.
            System.arraycopy(source,0,keys,0,length)
            state.index=0
            // Each block reads values[state.index] and values[state.index + 1]. No statement in
            // this loop body assigns state.index; state is handed to the reflected call at the end
            // of each block.
            while(state.index<values.size)
            {
                cursorB=(cursorA+69)%128
                // Each int is split into a high and a low 16-bit char, so 0x12345678 gives 0x1234
                // and 0x5678.
                buff[0]=(values[state.index]shr 16).toChar()
                buff[1]=values[state.index].toChar()
                buff[2]=(values[state.index+1]shr 16).toChar()
                buff[3]=values[state.index+1].toChar()
                // Because chars are unsigned 16-bit values, this puts the halves back together:
                // 0x1234 shl 16 plus 0x5678 gives 0x12345678 again.
                state.left=(buff[0].code shl 16)+buff[1].code
                state.right=(buff[2].code shl 16)+buff[3].code
                // swapKeyOrder is called again after the rounds, so every block reads keys between
                // the same pair of calls.
                BlockState.swapKeyOrder(keys)
                // Sixteen rounds read keys[0..15], and keys[16] and keys[17] are used after the
                // loop, so keys must hold at least 18 entries.
                for(j in 0..15)
                {
                    // In each round the left half is XORed with the round key and mixed by
                    // roundFunction. The reflected call combines the result with state to form the
                    // new right half, while the old right half becomes the new left.
                    state.left=state.left xor keys[j]
                    val mixed=BlockState.roundFunction(state.left)
                    val next=try
                    {
                        val args=arrayOfNulls<Any>(4)
                        args[3]=state
                        args[2]=state
                        args[1]=mixed
                        args[0]=state
                        var method=ReflectionLoader.methodCache[-1131739624]
                        if(method==null)
                        {
                            method=(ReflectionLoader.loadClass(Color.blue(0)+142,
                                    Gravity.getAbsoluteGravity(0,0).toChar(),
                                    43-MotionEvent.axisFromString(""))as Class<*>)
                                    .getMethod("",Any::class.java,Int::class.javaPrimitiveType,Any::class.java,Any::class.java)
                            ReflectionLoader.methodCache[-1131739624]=method
                        }
                        (method as Method).invoke(null,*args)as Int
                    }
                    catch(e:Throwable)
                    {
                        throw e.cause?:e
                    }
                    state.left=state.right
                    state.right=next
                }
                // This undoes the swap made by the last round, and then the final two keys are
                // XORed into the halves.
                val desEncryption3=state.left
                state.left=state.right
                state.right=desEncryption3
                state.right=state.right xor keys[16]
                state.left=state.left xor keys[17]
                val desEncryption2=state.left
                val desEncryption1=state.right
                // Only the low 16 bits are kept by toChar, so using ushr here instead of shr makes
                // no difference to the chars produced.
                buff[0]=(state.left ushr 16).toChar()
                buff[1]=state.left.toChar()
                buff[2]=(state.right ushr 16).toChar()
                buff[3]=state.right.toChar()
                BlockState.swapKeyOrder(keys)
                // A block that starts at state.index writes four chars starting at state.index*2,
                // and bytes holds two chars for each input int.
                bytes[state.index*2]=buff[0]
                bytes[state.index*2+1]=buff[1]
                bytes[state.index*2+2]=buff[2]
                bytes[state.index*2+3]=buff[3]
                try
                {
                    val args=arrayOf<Any?>(state,state)
                    var method=ReflectionLoader.methodCache[257699308]
                    if(method==null)
                    {
                        method=(ReflectionLoader.loadClass(TextUtils.getCapsMode("",0,0)
                                +72,(Color.alpha(0)+52498).toChar(),Color.alpha(0)+33)as Class<*>)
                                .getMethod("",Any::class.java,Any::class.java)
                        ReflectionLoader.methodCache[257699308]=method
                    }
                    (method as Method).invoke(null,*args)
                }
                catch(e:Throwable)
                {
                    throw e.cause?:e
                }
            }
            // Only the first count chars become the result; any later chars in bytes are dropped.
            val string=String(bytes,0,count)
            val step=cursorA+69
            cursorB=step%128
            if(step%2==0)
            {
                throw NullPointerException()
            }
            out[0]=string
        }
        // builds a string from running sums over the lookup bytes
        private fun buildLookupString(skip:Short,ivByte:Short,method:Byte,out:Array<Any?>)
        {
            // With the all-zero arguments used in this class, the walk starts at table position 4
            // with value 104 and produces one byte.
            var tableIndex=4-skip*2
            var value=method*2+104
            val size=ivByte*4+1
            val table=lookupBytes
            val decoded=ByteArray(size)
            var outIndex:Int
            // When lookupBytes is null, the start index is added into the first value before the
            // walk begins; outIndex starts at 0 in both cases.
            if(table==null)
            {
                value=tableIndex+value
                tableIndex++
                outIndex=0
            }
            else
            {
                outIndex=0
            }
            while(true)
            {
                val next=outIndex+1
                decoded[outIndex]=value.toByte()
                // When size is 1, the method returns after the first byte and never reads the
                // table.
                if(next==size)
                {
                    // ISO-8859-1 maps each byte to one char, so the string has exactly size
                    // characters.
                    out[0]=decoded.toString(Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running sum of the start value and the table bytes read
                // so far, cut to 8 bits when it is stored.
                value+=table!![tableIndex]
                tableIndex++
                outIndex=next
            }
        }
        // The companion's init calls this before it sets the counters and keyTable.
        private fun initLookup()
        {
            lookupBytes=byteArrayOf()
            lookupSeed=220
        }
    }
}
