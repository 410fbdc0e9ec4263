package jp.pelvivio.mermaid;

/**
 * デバッグ用スイッチ
 *
 */
public final class BuildConfig {
	/** デバッグ版の場合はtrue。リリース版の場合はfalse */
	public static final boolean DEBUG = false;
}
