// Stand-in for the maker's ad source config bean (com.xiang.yun, not served); the app uses it as a type.
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
}
