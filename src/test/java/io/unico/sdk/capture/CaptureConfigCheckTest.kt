package io.unico.sdk.capture

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class CaptureConfigCheckTest {
    private class Recorder : ConfigListener {
        val seen = mutableListOf<String>()
        override fun onTokenTask(task: TokenConfigTask) { seen += "tokenTask" }
        override fun onFullTask(task: FullConfigTask) { seen += "fullTask" }
        override fun onCustomTask(task: CustomConfigTask) { seen += "customTask" }
        override fun onFullConfig(projectInfo: AcessoBioConfigJsonProjectInfo) { seen += "full:" + projectInfo.token }
        override fun onTokenConfig(projectInfo: AcessoBioConfigJsonProjectInfo) { seen += "token:" + projectInfo.token }
        override fun onConfigError(error: ConfigError) { seen += error.name }
    }

    private fun check(json: String): List<String> {
        val recorder = Recorder()
        val info = Gson().fromJson(json, AcessoBioConfigJsonProjectInfo::class.java)
        AcessoBioConfigJsonClientInfo(recorder, AcessoBioConfigJson()).handleConfig(info)
        return recorder.seen
    }

    @Test
    fun validateConfigTellsFullTokenOnlyAndBrokenApart() {
        val full = """{"Token":"t1","Dk":"dk","Ec":"ec","SdkPk":{"primary":"a","secondary":"b","tertiary":"c"}}"""
        assertEquals(listOf("full:t1"), check(full))
        assertEquals(listOf("token:t2"), check("""{"Token":"t2","Dk":"dk","SdkPk":{"primary":"a"}}"""))
        assertEquals(listOf("INVALID_CONFIG"), check("""{"Token":" ","Dk":"dk","Ec":"ec"}"""))
    }

    @Test
    fun tasksGoToTheirHandlers() {
        val recorder = Recorder()
        val client = AcessoBioConfigJsonClientInfo(recorder, AcessoBioConfigJson())
        client.handleTask(TokenConfigTask())
        client.handleTask(CustomConfigTask())
        client.handleTask(object : ConfigTask {})
        assertEquals(listOf("tokenTask", "customTask", "INVALID_CONFIG"), recorder.seen)
    }
}
