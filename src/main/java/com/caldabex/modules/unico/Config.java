package com.caldabex.modules.unico;

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource;

/**
 * The project credentials that UnicoCameraManager.setConfig fills and both camera modes are
 * prepared with. One instance is shared by the whole app.
 */
public class Config implements AcessoBioConfigDataSource {
  private static final Config instance = new Config();

  private String bundleIdentifier = "";
  private String projectNumber;
  private String mobileSdkAppId;
  private String hostInfo;
  private String hostKey = "";

  public static Config getInstance() {
    return instance;
  }

  @Override public String getBundleIdentifier() { return bundleIdentifier; }
  @Override public String getProjectNumber() { return projectNumber; }
  @Override public String getProjectId() { return null; }
  @Override public String getMobileSdkAppId() { return mobileSdkAppId; }
  @Override public String getHostInfo() { return hostInfo; }
  @Override public String getHostKey() { return hostKey; }

  public void setBundleIdentifier(String bundleIdentifier) { this.bundleIdentifier = bundleIdentifier; }
  public void setProjectNumber(String projectNumber) { this.projectNumber = projectNumber; }
  public void setMobileSdkAppId(String mobileSdkAppId) { this.mobileSdkAppId = mobileSdkAppId; }
  public void setHostInfo(String hostInfo) { this.hostInfo = hostInfo; }
  public void setHostKey(String hostKey) { this.hostKey = hostKey; }
}
