package com.misarel.everisk.gateway;

import com.misarel.everisk.agent.Conf;
import com.misarel.everisk.loader.LibProc;
import com.misarel.everisk.loader.Plugin;
import com.misarel.everisk.loader.PluginManager;
import com.misarel.everisk.loaderUtils.HttpComm;
import com.misarel.everisk.loaderUtils.LogS;
import com.misarel.everisk.loaderUtils.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class BaseGateWay implements GateWayImp {

	@Override
	public boolean updatePlugin(Plugin pl) {
		HttpComm httpc = new HttpComm();

		boolean isok = false;
		try {
			String url;
			byte[] context = null;
			LogS.d("start using standard interface to update plugins.");

			if (pl.confMD5CRC && pl.dexMD5CRC && pl.soMD5CRC) { // 如果三个crc都通过
				int c = 3; // 最后版本降级次数
				while (!PluginManager.myInstance().lastVersionToOld()) {
					if (--c <= 0) {
						break;
					}
				}
			}

			// 获取远程配置文件
			LogS.d("Conf-URL:[" + Conf.getConfigureURL() + "].");
			String[] sURL = Conf.getConfigureURL().split(";");
			for (String s : sURL) {
				url = s + "/plugin/00/loader/configure";
				httpc.post(url, context, 30000);
			}

			if (httpc.rpsCode == 200 && httpc.getData != null) {
				if (!PluginManager.myInstance().loadRemoteConfig(LibProc.myInstance().userContext, pl,
						new String(httpc.getData))) {
					return false;
				}

				InputStream bios;

				for (String s : pl.downloadUrl) {
					// 尝试下载dex
					url = s + "00/java/" + pl.jVer + "/RiskStub";

					Conf.downloadURL.add(new String(url));
					httpc.getData = null;

					isok = pl.pluginCheckJar(pl.dexFile);
					if (!isok) {

						httpc.post(url, null, 30000);
						if (httpc.rpsCode == 200 && httpc.getData != null) {
							bios = new ByteArrayInputStream(httpc.getData);
							// 保存到文件
							isok = Utils.copyFile(bios, pl.dexFile);
							if (!isok) {
								return false;
							}
							// crc 检测
							isok = pl.pluginCheckJar(pl.dexFile);
							if (!isok) {
								continue;
							}
							pl.dexMD5CRC = true;
						} else {
							continue;
						}
					}

					httpc.getData = null;
					url = s + "00/so/" + pl.cVer + "/" + pl.platformABI + "/RiskStub";

					//check if old so is available
					if(pl.pluginCheckSo(pl.soFile))
					{
						break;
					}

					//not ok ,try to get new so
					httpc.post(url, null, 30000);
					if (httpc.rpsCode == 200 && httpc.getData != null) {
						bios = new ByteArrayInputStream(httpc.getData);
						// 保存到文件
						isok = Utils.copyFile(bios, pl.soFile);
						if (!isok) {
							return false;
						}
						isok = pl.pluginCheckSo(pl.soFile);
						if (!isok) {
							continue;
						} else {
							pl.soMD5CRC = true;
						}
					} else {
						continue;
					}
					break;
				} // end for download

				pl.isUse = true;
				return true;
			}

		} catch (Exception e) {
			LogS.e(e);
			LogS.d("using customized interface to update plugins failure.");
		}

		return false;
	}
}
