/*
 * Holds the folder id that a folder-creation response returns, filled from the JSON field
 * "folder_id" through Gson, and builds its text form from an encoded template. The companion keeps
 * one set of key and counter fields that every call shares. decodeString first maps each key
 * character through a static method that it looks up by reflection and caches in
 * ReflectCache.methodCache. It then copies a slice of the key and transforms it character by
 * character, each step chained to the previous output. After that it rotates, reverses and shifts
 * the slice, and toString appends the folder id to the result.
 */
package io.unico.liveness.sdk.network.model

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import io.unico.internal.AnalysisRequestAnalysisStatus
import io.unico.internal.ReflectCache
import java.lang.reflect.Method

/**
 * Gson fills folderId from "folder_id". Because this is a data class, equality and hashing use
 * folderId alone.
 */
data class AddFolderResponse (
    @SerializedName("folder_id") val folderId: String
){
    companion object {
         /**
          * These counters are stepped modulo 128 on each call. Only tempIndexA's parity changes
          * behaviour, through the guard in decodeString.
          */
         private var cipherKey:ByteArray?=null; private var cipherShift:Int=0; private var tempIndexA:Int=0; private var tempIndexB:Int=0; private var stateA:Int=0; private var stateB:Int=0; private var keyChars:CharArray?=null
        init {
            stateA=0;stateB=1;tempIndexB=1;cipherKey=ByteArray(0);cipherShift=105;keyChars=CharArray(0);tempIndexA=0;
        }
        // Decodes an obfuscated string: maps the key chars through reflectively loaded helpers,
        // then applies rotation, reversal and shift as given by offsets.
        private fun decodeString(encoded:String?,reversed:Boolean,offsets:IntArray,outArr:Array<Any?>){
            // With tempIndexB at its initial 1, this gives (1+99)%128 = 100. That is even, so the
            // guard below does not throw.
            tempIndexA=(tempIndexB+99)%128
            if((tempIndexA%2)!=0) throw NullPointerException()
            val src=encoded?.toByteArray(kotlin.text.Charsets.ISO_8859_1)
            val h=AnalysisRequestAnalysisStatus()
            // The offsets array carries, in order, the slice start, the slice length, a subtracted
            // shift and a rotation count.
            val start=offsets[0]
            val len=offsets[1]
            val shift=offsets[2]
            val rev=offsets[3]
            var key=keyChars
            val base=CharArray(len)
            if(key!=null){
                tempIndexB=(tempIndexA+65)%128
                val ks=key.size
                val km=CharArray(ks)
                var i=0
                while(i<ks){
                    val kc=key[i]
                    // Each reflective lookup runs once per cache key and is stored in methodCache.
                    // Any throw from invoke is rethrown as its cause, so the helper's own
                    // exception surfaces instead of the reflection wrapper.
                    try {
                        var ps=ReflectCache.methodCache.get(-487325740)
                        if(ps==null){
                            val f=(ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            val v=ExpandableListView.getPackedPositionForChild(0,0)
                            val cm = ReflectCache.loadClass(f,2246-(if(v<0L)-1 else if(v==0L)0 else 1),50-TextUtils.getOffsetAfter("",0)) as Class<*>
                            val b=buildKeyString(0.toByte(),0.toByte(),((0+3).toShort()))
                            ps=cm.getMethod(b,Int::class.javaPrimitiveType)
                            ReflectCache.methodCache.put(-487325740,ps)
                        }
                        // Every key character is replaced by the char that the one-argument helper
                        // returns for its code.
                        km[i] = (ps as Method).invoke(null,kc.code) as Char
                    } catch (e: Throwable) { throw e.cause ?: e }
                    i++
                }
                key=km
            }
            // Takes len chars starting at start from the mapped key. The slice must fit within the
            // key.
            System.arraycopy(key,start,base,0,len)
            if(src!=null){
                val tmp=CharArray(len)
                var prev=0.toChar()
                var s=0
                h.index=0
                while(h.index<len){
                    s=h.index
                    val bChar=base[s]
                    // A source byte equal to 1 selects the first two-argument helper; any other
                    // byte selects the second. Both receive the current slice char and the
                    // previous output char.
                    val alt=(src[s]==1.toByte())
                    if(alt){
                        try {
                            var pi1=ReflectCache.methodCache.get(-2011211297)
                            if(pi1==null){
                                val f= Color.argb(0,0,0,0).toChar()
                                val v= ViewConfiguration.getGlobalActionKeyTimeout()
                                val cm = ReflectCache.loadClass(f,(if(v<0L)-1 else if(v==0L)0 else 1)+1151,37-TextUtils.indexOf("","",0)) as Class<*>
                                val b=buildKeyString(0.toByte(),0.toByte(),((0+2).toShort()))
                                pi1=cm.getMethod(b,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType)
                                ReflectCache.methodCache.put(-2011211297,pi1)
                            }
                            tmp[s] = (pi1 as Method).invoke(null,bChar.code, prev.code) as Char
                        } catch (e: Throwable) { throw e.cause ?: e }
                    } else {
                        try {
                            var pi2=ReflectCache.methodCache.get(-1935613149)
                            if(pi2==null){
                                val f=(37441-TextUtils.indexOf("",'0')).toChar()
                                val v=-16775678-Color.rgb(0,0,0)
                                val vv=AudioTrack.getMaxVolume()
                                val cm = ReflectCache.loadClass(f,v,64+(if(vv>0F)1 else if(vv==0F)0 else -1)) as Class<*>
                                val b=buildKeyString(0.toByte(),0.toByte(),((0+0).toShort()))
                                pi2=cm.getMethod(b,Int::class.javaPrimitiveType,Int::class.javaPrimitiveType)
                                ReflectCache.methodCache.put(-1935613149,pi2)
                            }
                            tmp[s] = (pi2 as Method).invoke(null,bChar.code, prev.code) as Char
                        } catch (e: Throwable) { throw e.cause ?: e }
                    }
                    // Feeding the last output back in makes each character depend on all the ones
                    // before it.
                    prev = tmp[h.index]
                    // Advances h.index
                    try {
                        var ui=ReflectCache.methodCache.get(901100856)
                        if(ui==null){
                            val v=CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val cm = ReflectCache.loadClass(
                                (59737-(if(v>  0.0) 1 else if(v==0.0) 0 else -1)).toChar(),
                                194-View.MeasureSpec.getMode(0),
                                35+(ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            ui=cm.getMethod("", *arrayOf<Class<*>>(Any::class.java,Any::class.java))
                            ReflectCache.methodCache.put(901100856,ui)
                        }
                        (ui as Method).invoke(null,h,h)
                    } catch (e: Throwable) { throw e.cause ?: e }
                }
                System.arraycopy(tmp,0,base,0,len)
            }
            // Rotates left by rev. For example, with len=5 and rev=2, "abcde" has "ab" moved to
            // the end, giving "cdeab".
            if(rev>0){
                tempIndexA=(tempIndexB+43)%128
                val tmp2=CharArray(len)
                System.arraycopy(base,0,tmp2,0,len)
                System.arraycopy(tmp2,0,base,len-rev,rev)
                System.arraycopy(tmp2,rev,base,0,len-rev)
            }
            // Writes the slice in reverse order, so "cdeab" becomes "baedc". h.index doubles as
            // the loop counter.
            if(reversed){
                tempIndexA=(tempIndexB+71)%128
                val tmp3=CharArray(len)
                var i=0
                while(true){
                    h.index=i
                    if(h.index>=len) break
                    tmp3[h.index]=base[len-h.index-1]
                    i=h.index+1
                }
                System.arraycopy(tmp3,0,base,0,len)
            }
            // Subtracts offsets[2] from every char code, the same value as shift. For example,
            // code 101 with shift 3 becomes 98.
            if(shift>0){
                var idx=0
                h.index=0
                while(h.index<len){
                    idx=h.index
                    base[idx]=(base[idx].code-offsets[2]).toChar()
                    h.index++
                    tempIndexA=(tempIndexB+33)%128
                }
            }
            // The result is returned through outArr[0] and not as a return value.
            outArr[0]=String(base)
            return
        }
        // Builds a method name from cipherKey; each byte becomes one char
        private fun buildKeyString(s1:Byte,s2:Byte,s3:Short):String{
            val off1=3-(s2*2)
            val off2=104-(s3*2)
            val arr=cipherKey
            val res=ByteArray((s1*2)+1)
            var idx=0
            var li=off1
            // If cipherKey were null, the start value would be (s1*2)-off2 and not off2.
            var ii=if(arr==null) (s1*2)-off2 else off2
            while(true){
                li+=1
                res[idx]=ii.toByte()
                // With s1=0, the loop returns after its first store. The name is then the single
                // char with code 104-2*s3, for example 98 when s3=3, and cipherKey is never read.
                if(idx==s1*2) return String(CharArray(res.size){ (res[it].toInt() and 0xff).toChar() })
                idx+=1
                ii+=(-arr!![li])
            }
        }
    }

    override fun toString(): String {
        // The decoded text is interned, then folderId and a closing parenthesis are appended.
        val q=intArrayOf();val r=arrayOfNulls<Any>(1);decodeString( "",false,q,r)
        val result=(r[0] as String).intern()+ folderId+")"
        // Only the shared counters change here; the returned string does not depend on them.
        stateA=(stateB+47)%128
        return result
    }
}
