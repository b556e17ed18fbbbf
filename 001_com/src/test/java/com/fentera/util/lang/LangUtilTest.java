/*
 * Points libgdx file access at a temporary folder holding lang/zh.properties and sets a desktop
 * platform that reports Chinese. It then checks how LangUtil.getLangString turns keys into text.
 */
package com.fentera.util.lang;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.fentera.DirFiles;
import com.fentera.resource.LangDefineClient;
import com.fentera.util.platform.Platform;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LangUtilTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void keysComeFromTheLanguageFileAndOthersPassThrough() throws Exception {
		File lang = new File(dir.getRoot(), "lang/zh.properties");
		lang.getParentFile().mkdirs();
		// The two-character escape backslash-n in the value must come back as a real line break.
		Files.write(lang.toPath(), "# 客户端\n@Client@help01_1=点击开始\\n第二行\n".getBytes(StandardCharsets.UTF_8));
		com.badlogic.gdx.Files oldFiles = Gdx.files;
		Gdx.files = new DirFiles(dir.getRoot());
		Platform.platform = new Platform() {
			public int getPaltForm() {
				return PLATFORM_DESKTOP;
			}

			public String getSystemLang() {
				return "zh";
			}
		};
		try {
			assertEquals("点击开始\n第二行", LangUtil.getLangString(LangDefineClient.help01_1));
			// help01_2 is absent from the file, so its key comes back unchanged, as does plain
			// text that is not a key.
			assertEquals("@Client@help01_2", LangUtil.getLangString(LangDefineClient.help01_2));
			assertEquals("Time Out", LangUtil.getLangString("Time Out"));
		} finally {
			// Gdx.files is global, so it is restored even when an assertion fails.
			Gdx.files = oldFiles;
		}
	}
}
