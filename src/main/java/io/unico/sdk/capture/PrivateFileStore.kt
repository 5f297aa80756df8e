package io.unico.sdk.capture

import android.content.Context

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

class PrivateFileStore(private val context: Context) {

    /**
     * Cria um arquivo txt e salva no armazenamento; sobrescreve se o nome do arquivo já existir
     */
    fun writeText(fileName: String, data: String) {
        try {
            // Abre o arquivo através do contexto
            val fos: FileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE)
            // Salva o conteúdo do Stream
            fos.write(data.toByteArray(Charsets.UTF_8))
            // Fecha conexão Stream
            fos.close()
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Lê o conteúdo do arquivo txt a partir do nome do arquivo
     */
    fun readText(fileName: String): String? {
        var texto: String?
        try {
            // Abre o arquivo através do contexto
            val fileInput: FileInputStream = context.openFileInput(fileName)
            val bufferReader = BufferedReader(InputStreamReader(fileInput, Charsets.UTF_8))
            // Leitura do conteúdo com Buffer Reader
            texto = bufferReader.use(BufferedReader::readText)
        } catch (e: Exception) {
            e.printStackTrace()
            texto = null
        }
        return texto
    }
}
