/*
 * Exposes device hardware facts by delegating each getter to one DeviceProbe created from the
 * Context at construction. Nothing is cached or transformed here, so every call reads through to
 * the probe and returns its result as given, including the JSON objects and arrays.
 */
package br.com.brilerel.haven.collector;

import HavenSDK.DeviceProbe;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class HardwareInfo {

    /**
     * Set once in the constructor and never reassigned. Every getter depends on it.
     */
    private DeviceProbe deviceProbe;

    public HardwareInfo(Context context){
        deviceProbe = new DeviceProbe(context); }

    public String getDeviceModel() {
        return deviceProbe.getDeviceModel();
    }

    public String getDeviceOS() {
        return deviceProbe.getDeviceOS();
    }

    public String getBoard() {
        return deviceProbe.getBoard();
    }
    public String getProduct() {
        return deviceProbe.getProduct();
    }
    public JSONObject getScreenResolution() {
        return deviceProbe.getScreenResolution();
    }

    /**
     * The boolean getters keep a get prefix, but each calls the probe's matching has method.
     */
    public boolean getHasFingerprint() {
        return deviceProbe.hasFingerprint();
    }

    public boolean getHasNFC() {
        return deviceProbe.hasNFC();
    }

    public long getPhysicalMemory() {
        return deviceProbe.getPhysicalMemory();
    }

    public boolean getHasFlash() {
        return deviceProbe.hasFlash();
    }

    public JSONObject getCameraData() {
        return deviceProbe.getCameraData();
    }

    /**
     * Whatever the probe reports is passed on as is, with no bounds applied here.
     */
    public int getProcessorCount(){
        return deviceProbe.getProcessorCount();
    }

    public JSONArray getProcessorInfo(){
        return deviceProbe.getProcessorInfo();
    }

    public JSONObject getAcceleratorInfo() {
        return deviceProbe.getAcceleratorInfo();
    }

    public JSONArray getSensorList() {
        return deviceProbe.getSensorList();
    }

}
